/*
 * An XListView that measures itself at the height of all its items, so that it can be placed
 * inside a ScrollView.
 */
package com.teltalor.view;

import android.content.Context;
import android.util.AttributeSet;

import me.maxwin.view.XListView;

/**
 * ScrollListView 实现ScrollView中嵌套ListView的方法
 */
public class ScrollListView extends XListView {

	public ScrollListView(Context context) {
		super(context);
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.ListView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 展开全部高度，以便嵌套在ScrollView中显示
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// MAX_VALUE >> 2 is the largest size a MeasureSpec can carry; with AT_MOST the list takes
		// the full height of its items, so it no longer scrolls by itself.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

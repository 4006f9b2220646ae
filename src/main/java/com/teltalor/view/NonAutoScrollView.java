package com.teltalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class NonAutoScrollView extends ScrollView{

	public NonAutoScrollView(Context context) {
		super(context);
	}

	public NonAutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonAutoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Not calling super means focus moving between children never scrolls this view. Touch
	 * scrolling still works.
	 */
	@Override
	public void requestChildFocus(View child, View focused) {
		// do nothing, so the view does not scroll to the focused child
	}
}

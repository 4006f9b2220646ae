/*
 * An EditText that shows a clear icon in its right drawable slot while it has focus and holds
 * text. It listens to its own focus and text changes to swap that slot between the clear icon and
 * the original right drawable. A press that both starts and ends on the icon empties the text.
 */
package com.teltalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.teltalor.R;

/**
 * 自定义的EditText
 * 
 */
public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	/**
	 * 原有的右侧图标
	 */
	private Drawable originalIcon;
	/** 删除按钮，默认的删除图标 */
	private Drawable clearIcon;
	/** 删除按钮的图形 */
	private int clearIconRes;
	/**
	 * 控件是否有焦点
	 */
	private boolean hasFocus;
	/**
	 * Set when a press starts on the icon and reset when it leaves the icon area, so only a press
	 * that both starts and ends on the icon clears the text.
	 */
	private boolean touchDown = false;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ClearEditText, defStyle, 0);
		// The icon comes from attribute index 1, with delete_selector when it is not set.
		clearIconRes = typedArray.getResourceId(1,
				R.drawable.delete_selector);
		typedArray.recycle();
		initClearIcon();
	}

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(final Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.clearEditTextStyle);
	}

	/**
	 * 初始化删除图标
	 */
	private void initClearIcon() {
		// 保存EditText原有的DrawableRight
		originalIcon = getCompoundDrawables()[2];
		clearIcon = getResources().getDrawable(clearIconRes);
		// 0,0坐标，以下为设置图标大小，此处为图标大小为图标原始大小
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		// Registers the view as its own focus listener; setting another focus listener later
		// replaces it and stops the icon from following focus.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hits are tested only while the clear icon is the one showing.
		if (clearIcon.equals(getCompoundDrawables()[2])) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// 判断触摸点是否在删除图标范围内
			if ((x >= (getWidth() - getTotalPaddingRight()))
					&& (x <= (getWidth() - getPaddingRight()))
					&& (y >= getPaddingTop() && (y <= getHeight() - getPaddingBottom()))) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchDown = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Clearing fires onTextChanged, which hides the icon while the field has
					// focus.
					if (touchDown)
						setText("");
					touchDown = false;
				}
			} else {
				touchDown = false;
			}
		}
		// The event still reaches EditText, so cursor placement and the keyboard work as usual.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置删除图标的显示与隐藏
	 * 
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : originalIcon;
		// Left, top and bottom drawables are kept; only the right one is swapped.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Uses the stored focus state, so text set while the field lacks focus leaves the icon
		// hidden.
		if (hasFocus) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}

/*
 * onTouchEvent drives the stretch: at scroll position 0 a downward drag raises the header's height
 * above its saved base, and release or cancel restores it. startY and zooming carry the gesture
 * from one event to the next, and the layout params must be set before any stretch.
 */
package com.teltalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose header (the first child of its content view) stretches when the view is pulled
 * down at its top. Letting go puts the header back to the height of setHeaderLayoutParams and
 * tells the LoadStateCallback to reload.
 */
public class PullToZoomScrollViewEx extends ScrollView {
	private boolean zoomEnabled;
	private LinearLayout.LayoutParams headerLayoutParams;
	private int headerHeight;
	private LoadStateCallback pullZoomListener;
	/**
	 * -1 means there is no anchor yet; it is set on the first move made while at the top.
	 */
	private float startY = -1;
	private boolean zooming;

	public PullToZoomScrollViewEx(Context context) {
		super(context);
	}

	public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}

	/**
	 * Sets the header's size at rest; its height is where a pull starts from.
	 */
	public void setHeaderLayoutParams(LinearLayout.LayoutParams headerLayoutParams) {
		this.headerLayoutParams = headerLayoutParams;
		// The base height is copied because the stretch writes into this same params object.
		headerHeight = headerLayoutParams.height;
		View header = getHeaderView();
		if (header != null)
			header.setLayoutParams(headerLayoutParams);
	}

	public void setOnPullZoomListener(LoadStateCallback pullZoomListener) {
		this.pullZoomListener = pullZoomListener;
	}

	private View getHeaderView() {
		if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup))
			return null;
		ViewGroup content = (ViewGroup) getChildAt(0);
		return content.getChildCount() == 0 ? null : content.getChildAt(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View header = getHeaderView();
		if (!zoomEnabled || header == null || headerLayoutParams == null)
			return super.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Scrolled content moves normally; the anchor is set only when the top is reached, so
			// the pull is measured from there.
			if (getScrollY() != 0)
				break;
			if (startY < 0)
				startY = ev.getY();
			// The header follows half the finger's travel.
			int pulled = Math.max(0, (int) ((ev.getY() - startY) / 2));
			// zooming keeps this branch active when the finger comes back to the anchor, so the
			// header returns to its base and zooming turns false.
			if (pulled > 0 || zooming) {
				zooming = pulled > 0;
				headerLayoutParams.height = headerHeight + pulled;
				header.setLayoutParams(headerLayoutParams);
				if (pullZoomListener != null)
					pullZoomListener.onProgress(pulled);
				// Consuming the move keeps ScrollView from also scrolling.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// A pull that went back to zero before release does not call onLoad.
			if (zooming) {
				zooming = false;
				headerLayoutParams.height = headerHeight;
				header.setLayoutParams(headerLayoutParams);
				if (pullZoomListener != null)
					pullZoomListener.onLoad();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}

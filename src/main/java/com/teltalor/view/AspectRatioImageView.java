/*
 * The setters store the ratio or the switch and request a new layout; onMeasure applies them after
 * the normal ImageView measurement.
 */
package com.teltalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that, once enabled, takes its height from its measured width divided by the aspect
 * ratio (width / height), e.g. a ratio of 1.5 on a width of 600 px gives 400 px.
 */
public class AspectRatioImageView extends ImageView {
	/**
	 * The default of 1 gives a square once enabled; the switch starts off, which leaves
	 * ImageView's own size.
	 */
	private float aspectRatio = 1.0f;
	private boolean aspectRatioEnabled;

	public AspectRatioImageView(Context context) {
		super(context);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
		requestLayout();
	}

	public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
		this.aspectRatioEnabled = aspectRatioEnabled;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A ratio of 0 or less would divide badly, so it leaves the measured size as it is.
		if (aspectRatioEnabled && aspectRatio > 0) {
			int width = getMeasuredWidth();
			// The cast truncates: width 601 at ratio 1.5 gives 400.67, so 400. The height spec is
			// not consulted.
			setMeasuredDimension(width, (int) (width / aspectRatio));
		}
	}
}

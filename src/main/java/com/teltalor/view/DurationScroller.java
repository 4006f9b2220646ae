/*
 * Changes no scroll path, only how long it takes, and the factor is applied when each scroll
 * starts.
 */
package com.teltalor.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller for AutoScrollViewPager whose scroll durations are multiplied by a factor, e.g. a
 * factor of 2 makes page changes take twice as long.
 */
class DurationScroller extends Scroller {
	/**
	 * A factor of 1 keeps the caller's duration; a factor set during a scroll applies from the
	 * next scroll.
	 */
	private double scrollDurationFactor = 1;

	DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	void setScrollDurationFactor(double scrollDurationFactor) {
		this.scrollDurationFactor = scrollDurationFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The cast truncates: 250 ms becomes 375 at factor 1.5 and 75 at factor 0.3.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
	}
}

/*
 * Click handler that calls the adapter's openDetail with its feed and index 1, the same call
 * FilterTab1Listener makes.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab1cListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab1cListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 1);
	}
} // FilterTab1cListener

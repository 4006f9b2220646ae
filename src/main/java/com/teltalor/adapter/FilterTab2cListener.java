/*
 * Click handler that calls the adapter's openDetail with its feed and index 2, the same call
 * FilterTab2Listener makes.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab2cListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab2cListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 2);
	}
} // FilterTab2cListener

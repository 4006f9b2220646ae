/*
 * Click handler that calls the adapter's openDetail with its feed and index 3, the same call
 * FilterTab3Listener makes.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab3bListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab3bListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 3);
	}
} // FilterTab3bListener

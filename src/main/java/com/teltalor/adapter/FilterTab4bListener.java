/*
 * Click handler that calls the adapter's openDetail with its feed and index 4, the same call
 * FilterTab4Listener makes.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab4bListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab4bListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 4);
	}
} // FilterTab4bListener

/*
 * Click handler that calls the adapter's openDetail with its feed and index 0, the same call
 * FilterTab0Listener makes.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab0bListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab0bListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 0);
	}
} // FilterTab0bListener

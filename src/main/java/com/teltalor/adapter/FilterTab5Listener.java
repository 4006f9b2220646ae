/*
 * Click handler that passes its feed and the fixed index 5 to the adapter's openDetail; no other
 * work is done.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab5Listener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab5Listener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 5);
	}
} // FilterTab5Listener

/*
 * Click handler that passes its feed and the fixed index 0 to the adapter's openDetail; no other
 * work is done.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class FilterTab0Listener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	FilterTab0Listener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		outer.openDetail(target, 0);
	}
} // FilterTab0Listener

package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;
import com.teltalor.model.Feed;

/**
 * Handles a failed clap request.
 */
class ClapErrorCallback implements w {
	final ShowListAdapter adapter;
	final Feed show;
	final GroundViewHolder holder;

	ClapErrorCallback(ShowListAdapter adapter, Feed show, GroundViewHolder holder) {
		this.adapter = adapter;
		this.show = show;
		this.holder = holder;
	}

	@Override
	public void a(ac error) {
		m response = error.a;
		// 409: the clap already exists on the server (the status the other lists check too)
		if (response != null && response.a == 409) {
			// For a 409, the clap counts as existing, and it is taken back through loadShares.
			this.adapter.loadShares(this.show, this.holder);
		}
	}
}

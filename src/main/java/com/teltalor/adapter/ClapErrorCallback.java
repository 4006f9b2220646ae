package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.teltalor.model.Feed;

/**
 * Handles a failed clap request.
 */
class ClapErrorCallback implements Response.ErrorListener {
	final ShowListAdapter adapter;
	final Feed show;
	final GroundViewHolder holder;

	ClapErrorCallback(ShowListAdapter adapter, Feed show, GroundViewHolder holder) {
		this.adapter = adapter;
		this.show = show;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetworkResponse response = error.networkResponse;
		// 409: the clap already exists on the server (the status the other lists check too)
		if (response != null && response.statusCode == 409) {
			// For a 409, the clap counts as existing, and it is taken back through loadShares.
			this.adapter.loadShares(this.show, this.holder);
		}
	}
}

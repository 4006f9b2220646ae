/*
 * Error listener for adding a clap that reacts only to an HTTP 409 Conflict status, by calling the
 * adapter's requestShare with the same feed and holder.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.teltalor.model.Feed;

class DrinkAddErrorCallback implements Response.ErrorListener {
	final BroadcastAdapter outer;
	final Feed target;
	final ActivityItemHolder holder;

	DrinkAddErrorCallback(final BroadcastAdapter outer, final Feed target, final ActivityItemHolder holder) {
		this.outer = outer;
		this.target = target;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetworkResponse response = error.networkResponse;
		// Errors without a network response, and any status other than 409, are dropped silently.
		if (response != null) {
			switch (response.statusCode) {
			case 409:
				outer.requestShare(target, holder);
				break;
			}
		}
	}
} // DrinkAddErrorCallback

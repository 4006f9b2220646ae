/*
 * Error listener that discards every failure of the request it is attached to; the stored adapter
 * is not read.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DrinkAddErrorIgnore implements Response.ErrorListener {
	final BroadcastAdapter outer;

	DrinkAddErrorIgnore(final BroadcastAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Do nothing, ignore the error
	}
} // DrinkAddErrorIgnore

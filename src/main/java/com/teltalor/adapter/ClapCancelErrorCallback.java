/*
 * Error handler for a clap-cancel request. It keeps the adapter but ignores the error, so nothing
 * on screen changes.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ClapCancelErrorCallback implements Response.ErrorListener {

	final ShowListAdapter adapter;

	ClapCancelErrorCallback(ShowListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}

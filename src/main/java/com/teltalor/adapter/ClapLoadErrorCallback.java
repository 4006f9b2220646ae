/*
 * Error handler for loading a row's claps. It keeps the adapter but ignores the error, so the
 * row's clap section is left untouched.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ClapLoadErrorCallback implements Response.ErrorListener {
	final ShowListAdapter adapter;

	ClapLoadErrorCallback(ShowListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}

/*
 * ErrorListener with an empty body: a request failing through it shows no toast and changes no
 * state.
 */
package com.teltalor.activity.square;

class NewShowLoadIgnoreListener implements com.android.volley.Response.ErrorListener {
	final NewShowActivity activity;

	NewShowLoadIgnoreListener(NewShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}

/*
 * Success listener for turning approval off. It ignores the response because the label was already
 * set when the row was picked.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;

class VerifyNotRequiredCallback implements Response.Listener<Object> {
	final VerifyModeClickListener listener;

	VerifyNotRequiredCallback(VerifyModeClickListener listener) {
		this.listener = listener;
	}

	public void onResponse(Object response) {
	}
}

package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NoOpErrorCallback implements Response.ErrorListener {

	final ActivityCreateActivity activity;

	NoOpErrorCallback(ActivityCreateActivity act) {
		activity = act;
	}

	/**
	 * Errors are ignored: nothing is shown and no state changes.
	 */
	@Override
	public void onErrorResponse(VolleyError networkError) {
	}
}

/*
 * Error listener for the region lookup sent when the city picker closes. It ignores every error,
 * so the city text stays unchanged.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class EmptyResultCallback implements Response.ErrorListener {
	final CityPickerDismissListener picker;

	EmptyResultCallback(CityPickerDismissListener picker) {
		this.picker = picker;
	}

	public void onErrorResponse(VolleyError error) {
	}
}

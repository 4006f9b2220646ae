/*
 * On a failed word search it only passes the current time to resultList's a(); the shown results
 * stay.
 */
package com.teltalor.activity;

import java.util.Date;

class SearchWordErrorListener implements com.android.volley.Response.ErrorListener {
	final SearchWordActivity activity;

	SearchWordErrorListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.resultList.a(new Date());
	}
}

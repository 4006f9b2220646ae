/*
 * On a failed sport search it only passes the current time to the list view's a(); the results and
 * pageIndex stay as they were.
 */
package com.teltalor.activity;

import java.util.Date;

class SearchSportErrorListener implements com.android.volley.Response.ErrorListener {
	final SearchSportActivity activity;

	SearchSportErrorListener(SearchSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.a(new Date());
	}
}

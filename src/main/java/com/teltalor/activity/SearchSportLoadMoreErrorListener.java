/*
 * On a failed load-more of sport search results it only calls d() on the list view; pageIndex is
 * not advanced.
 */
package com.teltalor.activity;

class SearchSportLoadMoreErrorListener implements com.android.volley.Response.ErrorListener {
	final SearchSportActivity activity;

	SearchSportLoadMoreErrorListener(SearchSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.d();
	}
}

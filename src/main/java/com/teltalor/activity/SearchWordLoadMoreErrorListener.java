/*
 * Error callback for loading more word-search results; its body is empty, so a failure leaves
 * pageIndex and the list unchanged.
 */
package com.teltalor.activity;

class SearchWordLoadMoreErrorListener implements com.android.volley.Response.ErrorListener {
	final SearchWordActivity activity;

	SearchWordLoadMoreErrorListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}

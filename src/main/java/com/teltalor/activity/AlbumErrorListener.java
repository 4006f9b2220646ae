/*
 * Handles a failed album load: it always calls j() on the list view, and a 404 reply also limits
 * pulling to the start edge.
 */
package com.teltalor.activity;

class AlbumErrorListener implements com.android.volley.Response.ErrorListener {
	final AlbumActivity activity;

	AlbumErrorListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.j();
		com.android.volley.NetworkResponse res = error.networkResponse;
		// 404返回
		if (res != null && res.statusCode == 404) {
			// A 404 means no further album page, so load-more from the end is turned off; other
			// errors keep the current mode.
			activity.listView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}
}

/*
 * On a failed home load-more it calls d() on the static list view and shows a load-failed toast,
 * without advancing page.
 */
package com.teltalor.activity;

class NewHomeLoadMoreErrorListener implements com.android.volley.Response.ErrorListener {
	final NewHomeActivity activity;

	NewHomeLoadMoreErrorListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		NewHomeActivity.listView.d();
		activity.showToast("加载失败");
	}
}

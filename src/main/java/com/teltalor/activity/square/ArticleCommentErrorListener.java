/*
 * Handles a failed ArticleCommentActivity request by calling listView.d() first. A 404 then calls
 * listView.c() with no toast, another status shows a server-error toast, and no HTTP response
 * shows a cannot-connect toast.
 */
package com.teltalor.activity.square;

class ArticleCommentErrorListener implements com.android.volley.Response.ErrorListener {
	final ArticleCommentActivity activity;

	ArticleCommentErrorListener(ArticleCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.d();
		com.android.volley.NetworkResponse response = error.networkResponse;
		if (response != null) {
			if (response.statusCode == 404) {
				activity.listView.c();
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接到服务器");
		}
	}
}

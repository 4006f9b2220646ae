/*
 * Handles a failed comment page request: it stops the load-more footer, then treats HTTP 404 as no
 * more pages and shows a toast for any other status.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class CommentsRefreshErrorCallback implements Response.ErrorListener {

	final ActivityCommentActivity activity;

	CommentsRefreshErrorCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.commentList.stopLoadMore();
		NetworkResponse networkError = error.networkResponse;
		// A null networkResponse means no reply arrived, so a connection toast is shown instead.
		if (networkError != null) {
			if (networkError.statusCode == 404) {
				activity.commentList.disablePullLoad();
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接到服务器");
		}
	}
}

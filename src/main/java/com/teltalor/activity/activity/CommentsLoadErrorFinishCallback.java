/*
 * Error listener for loading the comments of ActivityCommentActivity. It picks the toast by the
 * kind of failure: no network response means no connection, status 502 a server error, and any
 * other status a generic load failure.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentsLoadErrorFinishCallback implements Response.ErrorListener {

	final ActivityCommentActivity activity;

	CommentsLoadErrorFinishCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
		} else {
			if (error.networkResponse.statusCode == 502) {
				activity.showToast("服务器错误");
			} else {
				activity.showToast("评论加载失败");
			}
		}
		// Any load failure closes the screen after the toast and the dialog dismissal.
		activity.loadingDialog.dismiss();
		activity.finish();
	}
}

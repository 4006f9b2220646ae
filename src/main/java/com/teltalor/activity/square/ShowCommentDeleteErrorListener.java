/*
 * Reports a failed comment deletion by toast only, leaving the comment list untouched. No response
 * means an unreachable server, status 502 means a server error, and any other status says deletion
 * failed.
 */
package com.teltalor.activity.square;

class ShowCommentDeleteErrorListener implements com.android.volley.Response.ErrorListener {
	final ShowCommentActionListener listener;

	ShowCommentDeleteErrorListener(ShowCommentActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		if (error.networkResponse == null) {
			listener.activity.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			listener.activity.showToast("服务器错误");
		} else {
			listener.activity.showToast("删除失败");
		}
	}
}

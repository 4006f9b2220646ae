package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * null error.networkResponse means no connection, 502 means a server error, anything else a delete failure.
 */
class CommentDeleteErrorCallback2 implements Response.ErrorListener {

	final CommentItemListener owner;

	CommentDeleteErrorCallback2(CommentItemListener me) {
		owner = me;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			owner.activity.showToast("无法连接至服务器");
		} else {
			if (error.networkResponse.statusCode == 502) {
				owner.activity.showToast("服务器错误");
			} else {
				owner.activity.showToast("删除失败");
			}
		}
	}
}

package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.activity.BaseActivity;

/**
 * Picks a toast: null error.networkResponse means no connection, 502 means a server error, anything else a reply
 * failure.
 */
class CommentPostErrorCallback2 implements Response.ErrorListener {

	final BaseActivity activity;

	CommentPostErrorCallback2(BaseActivity act) {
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
				activity.showToast("回复失败，请稍后再试");
			}
		}
	}
}

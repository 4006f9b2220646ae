/*
 * Handles a failed login-state request at startup, choosing between moving on, failing with
 * cleared credentials, or failing with a no-connection toast.
 */
package com.teltalor.activity;

class LoadingFailureListener implements com.android.volley.Response.ErrorListener {
	final LoadingActivity activity;

	LoadingFailureListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse res = error.networkResponse;
		// 失败返回
		if (res != null) {
			// Status 411 is treated as an expired login: the stored user id and token are reset
			// and startup continues through navigateNext instead of failing.
			if (res.statusCode == 411) {
				activity.showToast("登录过期,请重新登录");
				activity.dao.setUserId(0);
				activity.dao.setToken("");
				activity.navigateNext();
			} else {
				// Any other status also resets the user id to 0 and the token, but stops startup
				// with onLoadFailed.
				activity.dao.setUserId(0);
				activity.dao.setToken("");
				activity.showToast("服务器错误");
				activity.onLoadFailed();
			}
		} else {
			// A null networkResponse means no reply came back, so the stored credentials are left
			// as they are.
			activity.showToast("无法连接到服务器");
			activity.onLoadFailed();
		}
	}
}

/*
 * Handles a failed user-data request at startup. It still marks user data ready and lets
 * checkAllLoaded run, shows a toast chosen by whether the server replied, and ends with
 * onLoadFailed.
 */
package com.teltalor.activity;

/**
 * 数据初始化失败的回调器
 */
class LoadingErrorListener implements com.android.volley.Response.ErrorListener {
	final LoadingActivity activity;

	LoadingErrorListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse res = error.networkResponse;
		LoadingActivity.userDataReady = true;
		activity.checkAllLoaded();
		if (res != null) {
			// A 500 reply sets locating, which LoadingServerCallback ORs into and checks before
			// reporting a server error.
			if (res.statusCode == 500) {
				activity.locating = true;
			}
			activity.showToast("数据初始化失败，请稍后重试");
		} else {
			activity.showToast("无法连接到服务器");
		}
		activity.onLoadFailed();
	}
}

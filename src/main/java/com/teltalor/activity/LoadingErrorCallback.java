/*
 * Error handler for a LoadingActivity request. With no HTTP response, it shows a toast and reports
 * failure. With a response, the outcome depends on the status code and on whether any sports are
 * already stored.
 */
package com.teltalor.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class LoadingErrorCallback implements Response.ErrorListener {
	final LoadingActivity activity;

	LoadingErrorCallback(LoadingActivity a) {
		activity = a;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetworkResponse response = error.networkResponse;
		if (response != null) {
			if (response.statusCode > 500) {
				activity.showToast("服务器错误，请稍后再试");
				activity.onLoadFailed();
			}
			if (response.statusCode == 500) {
				activity.locating = true;
			}
			// Sports stored earlier let loading go on: cityDataReady is set and checkAllLoaded
			// runs. A null or empty store leads to a toast and onLoadFailed.
			if (activity.dao.loadSports() == null
					|| activity.dao.loadSports().size() == 0) {
				activity.showToast("数据初始化失败，请稍后重试");
				activity.onLoadFailed();
			} else {
				LoadingActivity.cityDataReady = true;
				activity.checkAllLoaded();
			}
		} else {
			activity.showToast("无法连接到服务器");
			activity.onLoadFailed();
		}
	}
}

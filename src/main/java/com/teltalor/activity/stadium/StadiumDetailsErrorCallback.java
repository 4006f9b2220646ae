/*
 * Handles a failed stadium-details request by showing a toast picked by the kind of failure.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class StadiumDetailsErrorCallback implements Response.ErrorListener {
	final StadiumDetailsActivity activity;

	StadiumDetailsErrorCallback(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("场馆信息获取失败");
		}
		// On every failure the screen is finished first and the loading dialog is dismissed after
		// that.
		activity.finish();
		activity.loadingDialog.dismiss();
	}
}

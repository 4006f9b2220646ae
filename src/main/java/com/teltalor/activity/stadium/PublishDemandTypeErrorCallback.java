/*
 * Reports a failed ground-type request with a toast picked by the kind of failure. Unlike the
 * other failure handlers here, it neither closes the screen nor dismisses a dialog.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PublishDemandTypeErrorCallback implements Response.ErrorListener {
	final PublishDemandActivity activity;

	PublishDemandTypeErrorCallback(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("场地类型获取失败");
		}
	}
}

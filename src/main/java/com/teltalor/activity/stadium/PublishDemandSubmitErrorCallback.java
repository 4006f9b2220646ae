/*
 * Handles a failed demand submission by showing a toast picked by the kind of failure.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PublishDemandSubmitErrorCallback implements Response.ErrorListener {
	final PublishDemandActivity activity;

	PublishDemandSubmitErrorCallback(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("信息提交失败");
		}
		// Only the submit dialog is dismissed; the publish screen stays open.
		activity.submitDialog.dismiss();
	}
}

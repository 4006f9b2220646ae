/*
 * Handles a failed inquiry refresh. It dismisses the loading dialog, ends the list's loading
 * state, stamps the refresh time and shows a toast.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Date;

class PublishResponseRefreshErrorCallback implements Response.ErrorListener {
	final PublishResponseActivity activity;

	PublishResponseRefreshErrorCallback(PublishResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.inquiryList.stopLoading();
		activity.inquiryList.setRefreshTime(new Date());

		NetworkResponse response = error.networkResponse;

		// Any server reply, whatever its status, shows the no-inquiries message; only a 404 also
		// calls setNoMore. A missing reply shows the connection message instead.
		if (response != null) {
			activity.showToast("当前没有询场信息");
			if (response.statusCode == 404) {
				activity.inquiryList.setNoMore();
			}
		} else {
			activity.showToast("无法连接至服务器");
		}
	}
}

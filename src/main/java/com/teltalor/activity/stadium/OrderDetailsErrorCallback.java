/*
 * Handles a failed order-details request: it shows a toast picked by the kind of failure,
 * dismisses the loading dialog and closes the screen.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderDetailsErrorCallback implements Response.ErrorListener {
	final OrderDetailsActivity activity;

	OrderDetailsErrorCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A null networkResponse means no server reply came back; a 502 and every other status
		// each get their own message.
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("订单获取失败");
		}
		activity.loadingDialog.dismiss();
		activity.finish();
	}
}

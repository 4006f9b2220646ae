/*
 * Handles a failed request for ClapListActivity. It first passes the current time to listView.a,
 * as the success path does. It then picks one of three toasts, by whether any response arrived and
 * whether its status was 404.
 */
package com.teltalor.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Date;

class ClapListErrorListener implements Response.ErrorListener {
	final ClapListActivity activity;

	ClapListErrorListener(ClapListActivity a) {
		activity = a;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.listView.a(new Date());
		NetworkResponse response = error.networkResponse;
		// networkResponse is null when no HTTP response came back at all, such as on a connection
		// failure.
		if (response != null) {
			if (response.statusCode == 404 ) {
				activity.showToast("数据加载失败");
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接服务器");
		}
	}
}

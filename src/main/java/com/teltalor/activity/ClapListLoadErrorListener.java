package com.teltalor.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Date;

/**
 * Same messages as ClapListErrorListener, and like it first makes the same listView call the
 * success path makes.
 */
class ClapListLoadErrorListener implements Response.ErrorListener {
	final ClapListActivity activity;

	ClapListLoadErrorListener(ClapListActivity a) {
		activity = a;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Done before the toast so it runs on every failure, with or without a response.
		activity.listView.a(new Date());
		NetworkResponse response = error.networkResponse;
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

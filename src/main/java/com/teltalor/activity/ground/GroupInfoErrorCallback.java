/*
 * Reports failures of the membership lookup that GroupInfoLoadCallback starts.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupInfoErrorCallback implements Response.ErrorListener {
	final GroupInfoLoadCallback loader;

	GroupInfoErrorCallback(GroupInfoLoadCallback loader) {
		this.loader = loader;
	}

	public void onErrorResponse(VolleyError error) {
		// With no network response the server was not reached. A 502 gets a server-error toast,
		// and any other status shows nothing.
		if (error.networkResponse == null) {
			loader.activity.showToast("无法连接至服务器");
			return;
		}
		if (error.networkResponse.statusCode == 502) {
			loader.activity.showToast("服务器错误");
			return;
		}
	}
}

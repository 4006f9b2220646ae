/*
 * Turns a failed group search into a toast chosen by the kind of error.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class GroupSearchErrorCallback implements Response.ErrorListener {
	final GroupsSearchActivity activity;

	GroupSearchErrorCallback(GroupsSearchActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		NetworkResponse response = error.networkResponse;
		// Status 500 gets a server-error message, and any other status gets a generic
		// search-failed message. No response at all gets a cannot-connect message.
		if (response != null) {
			if (response.statusCode == 500)
				activity.showToast("服务器错误");
			else
				activity.showToast("搜索失败");
		} else {
			activity.showToast("无法连接服务器");
		}
	}
}

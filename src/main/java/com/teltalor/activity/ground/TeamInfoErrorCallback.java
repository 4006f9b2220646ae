/*
 * Turns a failed group-info request into a toast. No response means the server was unreachable,
 * status 502 gives a server error, and any other status says the group info could not be loaded.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class TeamInfoErrorCallback implements Response.ErrorListener {
	final GroupSettingActivity activity;

	TeamInfoErrorCallback(GroupSettingActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
			return;
		}
		if (error.networkResponse.statusCode == 502) {
			activity.showToast("服务器错误");
			return;
		}
		activity.showToast("获取团队信息失败");
		return;
	}
}

/*
 * Shows a toast when a city update request fails, reaching the activity through the
 * PersonalInfoDismissListener it holds. A missing network response, HTTP 502 and any other status
 * each get their own message.
 */
package com.teltalor.activity.mine;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CityUpdateErrorCallback implements Response.ErrorListener {
	final PersonalInfoDismissListener dismissListener;
	
	CityUpdateErrorCallback(PersonalInfoDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// error.networkResponse is checked for null first, because the 502 test reads error.networkResponse.statusCode.
		if (error.networkResponse == null) dismissListener.activity.showToast("无法连接至服务器");
		else if (error.networkResponse.statusCode == 502) dismissListener.activity.showToast("服务器错误");
		else dismissListener.activity.showToast("城市修改失败");
	}
}

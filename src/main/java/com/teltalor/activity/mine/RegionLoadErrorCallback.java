/*
 * Reports a failed region request on MinePersonalInfoUneditActivity with one of three toasts: no
 * network response, HTTP 502, or any other status. The null test must come first because the 502
 * test reads networkResponse.
 */
package com.teltalor.activity.mine;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegionLoadErrorCallback implements Response.ErrorListener {
	final MinePersonalInfoUneditActivity activity;
	
	RegionLoadErrorCallback(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) activity.showToast("无法连接至服务器");
		else if (error.networkResponse.statusCode == 502) activity.showToast("服务器错误");
		else activity.showToast("地区获取失败");
	}
}

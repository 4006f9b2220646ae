/*
 * Reports a failed account-bindings request on the owning MinePersonalInfoMyAccountActivity with
 * one of three toasts: no network response, HTTP 502, or any other status. Nothing else on the
 * activity changes.
 */
package com.teltalor.activity.mine;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AccountBindingsErrorCallback implements Response.ErrorListener {
	final MinePersonalInfoMyAccountActivity activity;
	
	AccountBindingsErrorCallback(MinePersonalInfoMyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The null check comes before the 502 test, which reads error.networkResponse.statusCode.
		if (error.networkResponse == null) activity.showToast("无法连接至服务器");
		else if (error.networkResponse.statusCode == 502) activity.showToast("服务器错误");
		else activity.showToast("绑定信息获取失败");
	}
}

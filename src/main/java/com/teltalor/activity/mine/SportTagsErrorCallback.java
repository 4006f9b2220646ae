/*
 * Shows a toast when loading sport tags fails, with separate messages for no network response and
 * HTTP 502. It then dismisses loadingDialog in every case, so the loading dialog does not stay on
 * screen.
 */
package com.teltalor.activity.mine;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SportTagsErrorCallback implements Response.ErrorListener {
	final MinePersonalInfoUneditActivity activity;
	
	SportTagsErrorCallback(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) activity.showToast("无法连接至服务器");
		else if (error.networkResponse.statusCode == 502) activity.showToast("服务器错误");
		else activity.showToast("运动标签获取失败");
		activity.loadingDialog.dismiss();
	}
}

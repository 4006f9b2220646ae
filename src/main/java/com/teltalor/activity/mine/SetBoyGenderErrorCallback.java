/*
 * Shows a toast on MinePersonalInfoActivity when the gender 1 update fails. There is one message
 * for no network response, one for HTTP 502 and a generic failure otherwise. The dialog is left
 * open.
 */
package com.teltalor.activity.mine;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SetBoyGenderErrorCallback implements Response.ErrorListener {
	final SetBoyGenderClickListener clickListener;
	
	SetBoyGenderErrorCallback(SetBoyGenderClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) clickListener.activity.showToast("无法连接至服务器");
		else if (error.networkResponse.statusCode == 502) clickListener.activity.showToast("服务器错误");
		else clickListener.activity.showToast("修改失败");
	}
}

package com.teltalor.view.popup;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class EditErrorCallback implements Response.ErrorListener {
	private final EditPopupWindow owner;
	
	EditErrorCallback(EditPopupWindow window) {
		owner = window;
	}
	@Override
	public void onErrorResponse(VolleyError networkError) {
		// With no networkError.networkResponse the server was not reached, 502 is a server error, and anything
		// else is a generic failure.
		if(networkError.networkResponse == null) {
			Toast.makeText(owner.context, "无法连接至服务器" , Toast.LENGTH_SHORT).show();
		} else if(networkError.networkResponse.statusCode == 502) {
			Toast.makeText(owner.context, "服务器错误" , Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.context, "修改失败" , Toast.LENGTH_SHORT).show();
		}
	}

}

package com.teltalor.view.popup;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

class EditErrorCallback implements w {
	private final EditPopupWindow owner;
	
	EditErrorCallback(EditPopupWindow window) {
		owner = window;
	}
	@Override
	public void a(ac networkError) {
		// With no networkError.a the server was not reached, 502 is a server error, and anything
		// else is a generic failure.
		if(networkError.a == null) {
			Toast.makeText(owner.context, "无法连接至服务器" , Toast.LENGTH_SHORT).show();
		} else if(networkError.a.a == 502) {
			Toast.makeText(owner.context, "服务器错误" , Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.context, "修改失败" , Toast.LENGTH_SHORT).show();
		}
	}

}

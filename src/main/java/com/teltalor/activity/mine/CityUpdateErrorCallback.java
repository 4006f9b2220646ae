package com.teltalor.activity.mine;

import com.a.a.ac;
import com.a.a.w;

class CityUpdateErrorCallback implements w {
	final PersonalInfoDismissListener dismissListener;
	
	CityUpdateErrorCallback(PersonalInfoDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	@Override
	public void a(ac error) {
		// error.a is checked for null first, because the 502 test reads error.a.a.
		if (error.a == null) dismissListener.activity.showToast("无法连接至服务器");
		else if (error.a.a == 502) dismissListener.activity.showToast("服务器错误");
		else dismissListener.activity.showToast("城市修改失败");
	}
}

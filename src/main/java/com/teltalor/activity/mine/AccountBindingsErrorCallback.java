package com.teltalor.activity.mine;

import com.a.a.ac;
import com.a.a.w;

class AccountBindingsErrorCallback implements w {
	final MinePersonalInfoMyAccountActivity activity;
	
	AccountBindingsErrorCallback(MinePersonalInfoMyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(ac error) {
		// The null check comes before the 502 test, which reads error.a.a.
		if (error.a == null) activity.showToast("无法连接至服务器");
		else if (error.a.a == 502) activity.showToast("服务器错误");
		else activity.showToast("绑定信息获取失败");
	}
}

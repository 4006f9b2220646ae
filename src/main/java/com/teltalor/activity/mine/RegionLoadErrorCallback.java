package com.teltalor.activity.mine;

import com.a.a.ac;
import com.a.a.w;

class RegionLoadErrorCallback implements w {
	final MinePersonalInfoUneditActivity activity;
	
	RegionLoadErrorCallback(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(ac error) {
		if (error.a == null) activity.showToast("无法连接至服务器");
		else if (error.a.a == 502) activity.showToast("服务器错误");
		else activity.showToast("地区获取失败");
	}
}

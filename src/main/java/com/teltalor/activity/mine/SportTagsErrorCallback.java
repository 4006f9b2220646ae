package com.teltalor.activity.mine;

import com.a.a.ac;
import com.a.a.w;

class SportTagsErrorCallback implements w {
	final MinePersonalInfoUneditActivity activity;
	
	SportTagsErrorCallback(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(ac error) {
		if (error.a == null) activity.showToast("无法连接至服务器");
		else if (error.a.a == 502) activity.showToast("服务器错误");
		else activity.showToast("运动标签获取失败");
		// loadingDialog is dismissed on every error branch, as on the success path.
		activity.loadingDialog.dismiss();
	}
}

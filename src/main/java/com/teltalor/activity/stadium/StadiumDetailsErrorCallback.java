package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

class StadiumDetailsErrorCallback implements w {
	final StadiumDetailsActivity activity;

	StadiumDetailsErrorCallback(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("场馆信息获取失败");
		}
		// Every failure closes the screen and dismisses its loading dialog. 502 and a missing
		// response get their own messages.
		activity.finish();
		activity.loadingDialog.dismiss();
	}
}

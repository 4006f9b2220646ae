package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

class PickStadiumErrorCallback implements w {
	final PublicPickStadiumActivity activity;

	PickStadiumErrorCallback(PublicPickStadiumActivity activity) {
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
		// Every failure closes the picker after the toast. 502 and a missing response get their
		// own messages.
		activity.finish();
	}
}

package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

/**
 * This only shows a toast. The screen stays open, and groundText is not made clickable here.
 */
class PublishDemandTypeErrorCallback implements w {
	final PublishDemandActivity activity;

	PublishDemandTypeErrorCallback(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("场地类型获取失败");
		}
	}
}

package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class TeamInfoErrorCallback implements w {
	final GroupSettingActivity activity;

	TeamInfoErrorCallback(GroupSettingActivity activity) {
		this.activity = activity;
	}

	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
			return;
		}
		if (error.a.a == 502) {
			activity.showToast("服务器错误");
			return;
		}
		// Any status other than 502 falls through to this generic message.
		activity.showToast("获取团队信息失败");
		return;
	}
}

package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class GroupInfoErrorCallback implements w {
	final GroupInfoLoadCallback loader;

	GroupInfoErrorCallback(GroupInfoLoadCallback loader) {
		this.loader = loader;
	}

	public void a(ac error) {
		if (error.a == null) {
			loader.activity.showToast("无法连接至服务器");
			return;
		}
		// Only 502 gets a message here; other status codes show nothing.
		if (error.a.a == 502) {
			loader.activity.showToast("服务器错误");
			return;
		}
	}
}

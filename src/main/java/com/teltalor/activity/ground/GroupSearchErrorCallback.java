package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class GroupSearchErrorCallback implements w {
	final GroupsSearchActivity activity;

	GroupSearchErrorCallback(GroupsSearchActivity activity) {
		this.activity = activity;
	}

	public void a(ac error) {
		// Null shows no connection; status 500 shows server error, any other status search
		// failure.
		m response = error.a;
		if (response != null) {
			if (response.a == 500)
				activity.showToast("服务器错误");
			else
				activity.showToast("搜索失败");
		} else {
			activity.showToast("无法连接服务器");
		}
	}
}

package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class GroupAlbumErrorCallback implements w {
	final GroupAlbumActivity activity;
	GroupAlbumErrorCallback(final GroupAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(final ac error) {
		// A null response means no server reply; 404 and other statuses get different toasts.
		final m response = error.a;
		if (response != null) {
			if (response.a == 404) {
				activity.showToast("获取相册列表失败");
			}
			else {
				activity.showToast("服务器错误");
			}
		}
		else {
			activity.showToast("无法连接服务器");
		}
	}
}

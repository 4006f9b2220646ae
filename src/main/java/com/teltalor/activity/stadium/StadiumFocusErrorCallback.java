package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

class StadiumFocusErrorCallback implements w {
	final StadiumDetailsActivity activity;

	StadiumFocusErrorCallback(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("操作失败");
		}
		// The button is re-enabled on failure too, or it would stay unclickable after one failed
		// request.
		activity.followButton.setClickable(true);
	}
}

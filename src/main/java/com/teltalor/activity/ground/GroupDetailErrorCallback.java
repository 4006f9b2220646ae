package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class GroupDetailErrorCallback implements w {
	final GroupDetailActivity activity;
	GroupDetailErrorCallback(final GroupDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(final ac error) {
		// Any request error tells the user, then ends the screen.
		activity.showToast("数据错误，请确认该团队是否被解散");
		activity.finish();
	}
}

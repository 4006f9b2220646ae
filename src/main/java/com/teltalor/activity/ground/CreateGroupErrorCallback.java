package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class CreateGroupErrorCallback implements w {
	final GroupsCreateActivity activity;

	CreateGroupErrorCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void a(ac error) {
		// Only shows a toast; the form stays open for another try.
		activity.showToast("创建失败");
	}
}

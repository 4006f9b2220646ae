package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

class PublishDemandSubmitErrorCallback implements w {
	final PublishDemandActivity activity;

	PublishDemandSubmitErrorCallback(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("信息提交失败");
		}
		// The dialog is dismissed on every failure, but the screen stays open.
		activity.submitDialog.dismiss();
	}
}

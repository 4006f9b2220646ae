package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class CommentsLoadErrorFinishCallback implements w {

	final ActivityCommentActivity activity;

	CommentsLoadErrorFinishCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
		} else {
			if (error.a.a == 502) {
				activity.showToast("服务器错误");
			} else {
				activity.showToast("评论加载失败");
			}
		}
		// Any load failure closes the screen after the toast and the dialog dismissal.
		activity.loadingDialog.dismiss();
		activity.finish();
	}
}

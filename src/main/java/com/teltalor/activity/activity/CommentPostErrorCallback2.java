package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;
import com.teltalor.activity.BaseActivity;

/**
 * Picks a toast: null error.a means no connection, 502 means a server error, anything else a reply
 * failure.
 */
class CommentPostErrorCallback2 implements w {

	final BaseActivity activity;

	CommentPostErrorCallback2(BaseActivity act) {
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
				activity.showToast("回复失败，请稍后再试");
			}
		}
	}
}

package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

/**
 * null error.a means no connection, 502 means a server error, anything else a delete failure.
 */
class CommentDeleteErrorCallback2 implements w {

	final CommentItemListener owner;

	CommentDeleteErrorCallback2(CommentItemListener me) {
		owner = me;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			owner.activity.showToast("无法连接至服务器");
		} else {
			if (error.a.a == 502) {
				owner.activity.showToast("服务器错误");
			} else {
				owner.activity.showToast("删除失败");
			}
		}
	}
}

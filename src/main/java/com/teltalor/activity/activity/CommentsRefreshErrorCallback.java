package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class CommentsRefreshErrorCallback implements w {

	final ActivityCommentActivity activity;

	CommentsRefreshErrorCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void a(ac error) {
		activity.commentList.stopLoadMore();
		m networkError = error.a;
		if (networkError != null) {
			// 404 is taken as no further pages, so pull loading stops without a toast.
			if (networkError.a == 404) {
				activity.commentList.disablePullLoad();
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接到服务器");
		}
	}
}

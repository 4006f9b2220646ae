package com.teltalor.activity.square;

class ArticleCommentErrorListener implements com.a.a.w {
	final ArticleCommentActivity activity;

	ArticleCommentErrorListener(ArticleCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		activity.listView.d();
		com.a.a.m response = error.a;
		if (response != null) {
			// The value 404 goes to listView.c() with no toast. Any other value shows the
			// server-error toast.
			if (response.a == 404) {
				activity.listView.c();
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接到服务器");
		}
	}
}

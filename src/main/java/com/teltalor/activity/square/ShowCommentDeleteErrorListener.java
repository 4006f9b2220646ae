package com.teltalor.activity.square;

class ShowCommentDeleteErrorListener implements com.a.a.w {
	final ShowCommentActionListener listener;

	ShowCommentDeleteErrorListener(ShowCommentActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(com.a.a.ac error) {
		// Only the value 502 maps to the server-error toast. Any other response gives the
		// delete-failed message.
		if (error.a == null) {
			listener.activity.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			listener.activity.showToast("服务器错误");
		} else {
			listener.activity.showToast("删除失败");
		}
	}
}

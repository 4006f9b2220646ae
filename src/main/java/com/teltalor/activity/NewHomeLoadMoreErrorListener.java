package com.teltalor.activity;

class NewHomeLoadMoreErrorListener implements com.a.a.w {
	final NewHomeActivity activity;

	NewHomeLoadMoreErrorListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		// page stays unchanged; d() still runs before the toast.
		NewHomeActivity.listView.d();
		activity.showToast("加载失败");
	}
}

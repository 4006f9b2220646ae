package com.teltalor.activity;

class LoadingFailureListener implements com.a.a.w {
	final LoadingActivity activity;

	LoadingFailureListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		com.a.a.m res = error.a;
		// 失败返回
		if (res != null) {
			// Status 411 clears the saved user and token but continues via navigateNext; other
			// statuses clear them and fail.
			if (res.a == 411) {
				activity.showToast("登录过期,请重新登录");
				activity.dao.setUserId(0);
				activity.dao.setToken("");
				activity.navigateNext();
			} else {
				activity.dao.setUserId(0);
				activity.dao.setToken("");
				activity.showToast("服务器错误");
				activity.onLoadFailed();
			}
		} else {
			activity.showToast("无法连接到服务器");
			activity.onLoadFailed();
		}
	}
}

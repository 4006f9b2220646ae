package com.teltalor.activity;

/**
 * 数据初始化失败的回调器
 */
class LoadingErrorListener implements com.a.a.w {
	final LoadingActivity activity;

	LoadingErrorListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		com.a.a.m res = error.a;
		// Failure still marks user data ready before checkAllLoaded; a 500 also sets locating.
		LoadingActivity.userDataReady = true;
		activity.checkAllLoaded();
		if (res != null) {
			if (res.a == 500) {
				activity.locating = true;
			}
			activity.showToast("数据初始化失败，请稍后重试");
		} else {
			activity.showToast("无法连接到服务器");
		}
		activity.onLoadFailed();
	}
}

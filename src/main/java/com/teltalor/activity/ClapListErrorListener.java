package com.teltalor.activity;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

/**
 * Shows one of three toasts, picked by the response on the error: none, code 404, or any other
 * code.
 */
class ClapListErrorListener implements w {
	final ClapListActivity activity;

	ClapListErrorListener(ClapListActivity a) {
		activity = a;
	}

	@Override
	public void a(ac error) {
		// A null response gets its own message, separate from every coded failure.
		m response = error.a;
		if (response != null) {
			if (response.a == 404 ) {
				activity.showToast("数据加载失败");
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接服务器");
		}
	}
}

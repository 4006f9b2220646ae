package com.teltalor.activity;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

import java.util.Date;

/**
 * Same messages as ClapListErrorListener, but it first makes the same listView call the success
 * path makes.
 */
class ClapListLoadErrorListener implements w {
	final ClapListActivity activity;

	ClapListLoadErrorListener(ClapListActivity a) {
		activity = a;
	}

	@Override
	public void a(ac error) {
		// Done before the toast so it runs on every failure, with or without a response.
		activity.listView.a(new Date());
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

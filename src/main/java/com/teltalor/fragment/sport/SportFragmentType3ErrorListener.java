package com.teltalor.fragment.sport;

import com.a.a.ac;
import com.a.a.w;

/**
 * Picks the toast: no-connection when error.a is null, server error for 502, otherwise sport-tag
 * fetch failure.
 */
class SportFragmentType3ErrorListener implements w {

	final SportFragmentType3 owner;

	SportFragmentType3ErrorListener(SportFragmentType3 owner) {
		this.owner = owner;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			owner.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			owner.showToast("服务器错误");
		} else {
			owner.showToast("运动标签获取失败");
		}
	}
}

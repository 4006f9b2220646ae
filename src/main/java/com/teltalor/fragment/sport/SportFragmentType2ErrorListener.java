package com.teltalor.fragment.sport;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Picks the toast: no-connection when error.networkResponse is null, server error for 502, otherwise sport-tag
 * fetch failure.
 */
class SportFragmentType2ErrorListener implements Response.ErrorListener {

	final SportFragmentType2 owner;

	SportFragmentType2ErrorListener(SportFragmentType2 owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			owner.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			owner.showToast("服务器错误");
		} else {
			owner.showToast("运动标签获取失败");
		}
	}
}

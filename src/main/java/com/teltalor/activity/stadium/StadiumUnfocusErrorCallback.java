/*
 * Handles a failed request from the follow toggle by showing a toast picked by the kind of
 * failure.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class StadiumUnfocusErrorCallback implements Response.ErrorListener {
	final StadiumDetailsActivity activity;

	StadiumUnfocusErrorCallback(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.networkResponse.statusCode == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("操作失败");
		}
	// The follow button is made clickable again after every failure, whichever message was shown.
	activity.followButton.setClickable(true);
	}
}

/*
 * Turns a failed album-list request into a toast on the group album screen, choosing the message
 * by the response: none means the server could not be reached, 404 gets the list-fetch failure
 * text, and any other status gets the server-error text.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class GroupAlbumErrorCallback implements Response.ErrorListener {
	final GroupAlbumActivity activity;
	GroupAlbumErrorCallback(final GroupAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(final VolleyError error) {
		final NetworkResponse response = error.networkResponse;
		if (response != null) {
			if (response.statusCode == 404) {
				activity.showToast("获取相册列表失败");
			}
			else {
				activity.showToast("服务器错误");
			}
		}
		else {
			activity.showToast("无法连接服务器");
		}
	}
}

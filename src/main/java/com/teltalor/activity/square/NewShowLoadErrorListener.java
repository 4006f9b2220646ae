/*
 * A failed NewShowActivity load closes the screen: after a status-dependent toast it hides the
 * list, dismisses the loading dialog and finishes the activity.
 */
package com.teltalor.activity.square;

import android.view.View;

class NewShowLoadErrorListener implements com.android.volley.Response.ErrorListener {
	final NewShowActivity activity;

	NewShowLoadErrorListener(NewShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse response = error.networkResponse;
		if (response != null) {
			// Only 500 gets the server-error text; other statuses say loading the sport SHOW
			// failed, and no response says the server is unreachable.
			if (response.statusCode == 500) {
				activity.showToast("服务器错误");
			} else {
				activity.showToast("运动SHOW加载失败");
			}
		} else {
			activity.showToast("无法连接服务器");
		}

		activity.listView.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		activity.finish();
	}
}

package com.teltalor.activity.square;

import java.util.Date;

class ArticleListLoadErrorListener implements com.android.volley.Response.ErrorListener {
	final ArticleListActivity activity;

	ArticleListLoadErrorListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.d();
		activity.listView.a(new Date());
		com.android.volley.NetworkResponse response = error.networkResponse;
		if (response != null) {
			// The value 404 means there is no further page: load-more stops and the loaded articles
			// stay. Other failures keep the list and only show a toast.
			if (response.statusCode == 404) {
				activity.listView.c();
			} else {
				activity.showToast("服务器错误");
			}
		} else {
			activity.showToast("无法连接到服务器");
		}
	}
}

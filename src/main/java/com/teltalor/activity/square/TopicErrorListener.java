package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class TopicErrorListener implements Response.ErrorListener {

    final TopicsDetailsActivity activity;

    TopicErrorListener(TopicsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a null error.networkResponse or a 502 gets a toast. The screen stays open either way.
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        }
    }
}

package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UnclapErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    UnclapErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error.networkResponse gives a connection toast, a 502 gives a server toast, and any other value
        // gives an unclap-failed toast.
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("取消喝彩失败");
        }
    }
}

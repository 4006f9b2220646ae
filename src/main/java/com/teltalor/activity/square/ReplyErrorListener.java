package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReplyErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    ReplyErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error.networkResponse gives a connection toast, a 502 gives a server toast, and any other value
        // gives a reply-failed toast.
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("回复失败，请稍后再试");
        }
    }
}

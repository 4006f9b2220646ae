package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentDeleteErrorCallback implements Response.ErrorListener {
    private final CommentActionListener outer;

    CommentDeleteErrorCallback(CommentActionListener outer) { this.outer = outer; }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The comment stays in the list; only a toast reports the failure, generic for null
        // error.networkResponse and 502.
        if (error.networkResponse == null) {
            outer.activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            outer.activity.showToast("服务器错误");
        } else {
            outer.activity.showToast("删除失败");
        }
    }
}

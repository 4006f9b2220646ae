package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentReplyErrorCallback implements Response.ErrorListener {
    private final ArticleCommentActivity activity;

    CommentReplyErrorCallback(ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Null error.networkResponse and 502 get generic messages; any other value is reported as a failed
        // reply.
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("回复失败，请稍后再试");
        }
    }
}

/*
 * Reports a failed comment post. It makes the sending view clickable again before any toast, so
 * the user can retry.
 */
package com.teltalor.activity.activity;

import android.view.View;

class CommentPostErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityDetailActivity activity;
    final View view;

    CommentPostErrorCallback(ActivityDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        view.setClickable(true);
        // No networkResponse means the server was not reached. Status 502 gets the server-error
        // text, and any other status gets the post-failed text.
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论发布失败");
        }
    }
}

/*
 * Handles a failed comment post from ArticleActivity. It makes the comment view passed in
 * clickable again, then shows a toast for no connection, for a 502, or for any other failure.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentPublishErrorCallback implements Response.ErrorListener {
    private final ArticleActivity activity;
    private final View commentView;

    CommentPublishErrorCallback(ArticleActivity activity, View commentView) {
        this.activity = activity;
        this.commentView = commentView;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // This runs before any toast and on every branch, so the view is usable again whatever the
        // failure.
        commentView.setClickable(true);
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论发布失败");
        }
    }
}

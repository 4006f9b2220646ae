/*
 * Handles a failed load of the comment list. It picks a toast by failure kind, dismisses the
 * loading dialog and closes ArticleCommentActivity, so no empty comment screen is left open.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentListErrorCallback implements Response.ErrorListener {
    private final ArticleCommentActivity activity;

    CommentListErrorCallback(ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论加载失败");
        }
        // The dialog is dismissed before finish, so it is closed while its activity is still
        // alive.
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}

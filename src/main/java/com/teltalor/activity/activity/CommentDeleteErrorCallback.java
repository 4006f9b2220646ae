package com.teltalor.activity.activity;

/**
 * Turns a failed delete into a toast. The comment stays in the list.
 */
class CommentDeleteErrorCallback implements com.android.volley.Response.ErrorListener {
    final CommentActionHandler actionHandler;

    CommentDeleteErrorCallback(CommentActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // A null error.networkResponse gets the connection message, 502 gets the server message, and anything
        // else gets the generic failure.
        if (error.networkResponse == null) {
            actionHandler.detailHandler.activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            actionHandler.detailHandler.activity.showToast("服务器错误");
        } else {
            actionHandler.detailHandler.activity.showToast("删除失败");
        }
    }
}

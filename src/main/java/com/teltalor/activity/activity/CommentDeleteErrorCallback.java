package com.teltalor.activity.activity;

/**
 * Turns a failed delete into a toast. The comment stays in the list.
 */
class CommentDeleteErrorCallback implements com.a.a.w {
    final CommentActionHandler actionHandler;

    CommentDeleteErrorCallback(CommentActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void a(com.a.a.ac error) {
        // A null error.a gets the connection message, 502 gets the server message, and anything
        // else gets the generic failure.
        if (error.a == null) {
            actionHandler.detailHandler.activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            actionHandler.detailHandler.activity.showToast("服务器错误");
        } else {
            actionHandler.detailHandler.activity.showToast("删除失败");
        }
    }
}

package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class CommentReplyErrorCallback implements w {
    private final ArticleCommentActivity activity;

    CommentReplyErrorCallback(ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void a(ac error) {
        // Null error.a and 502 get generic messages; any other value is reported as a failed
        // reply.
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("回复失败，请稍后再试");
        }
    }
}

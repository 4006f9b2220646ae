package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class CommentListErrorCallback implements w {
    private final ArticleCommentActivity activity;

    CommentListErrorCallback(ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void a(ac error) {
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论加载失败");
        }
        // The dialog is dismissed before finish(); any load failure closes the screen, whatever
        // the message.
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}

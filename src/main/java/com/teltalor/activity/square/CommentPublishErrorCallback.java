package com.teltalor.activity.square;

import android.view.View;

import com.a.a.ac;
import com.a.a.w;

class CommentPublishErrorCallback implements w {
    private final ArticleActivity activity;
    private final View commentView;

    CommentPublishErrorCallback(ArticleActivity activity, View commentView) {
        this.activity = activity;
        this.commentView = commentView;
    }

    @Override
    public void a(final ac error) {
        // Re-enabled before anything else so the user can retry whatever the failure; 502 and
        // other values get distinct toasts.
        commentView.setClickable(true);
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论发布失败");
        }
    }
}

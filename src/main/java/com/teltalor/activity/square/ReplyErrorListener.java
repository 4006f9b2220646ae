package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class ReplyErrorListener implements w {

    final ShowCommentActivity activity;

    ReplyErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // A null error.a gives a connection toast, a 502 gives a server toast, and any other value
        // gives a reply-failed toast.
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("回复失败，请稍后再试");
        }
    }
}

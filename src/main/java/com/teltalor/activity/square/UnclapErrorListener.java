package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class UnclapErrorListener implements w {

    final ShowCommentActivity activity;

    UnclapErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // A null error.a gives a connection toast, a 502 gives a server toast, and any other value
        // gives an unclap-failed toast.
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("取消喝彩失败");
        }
    }
}

package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class CommentDeleteErrorCallback implements w {
    private final CommentActionListener outer;

    CommentDeleteErrorCallback(CommentActionListener outer) { this.outer = outer; }

    @Override
    public void a(ac error) {
        // The comment stays in the list; only a toast reports the failure, generic for null
        // error.a and 502.
        if (error.a == null) {
            outer.activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            outer.activity.showToast("服务器错误");
        } else {
            outer.activity.showToast("删除失败");
        }
    }
}

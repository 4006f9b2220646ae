package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class ClapListErrorListener implements w {

    final ShowCommentActivity activity;

    ClapListErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a null error.a or a 502 gets a toast. Other failures are silent.
     */
    @Override
    public void a(ac error) {
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        }
    }
}

package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class ShowErrorListener implements w {

    final ShowCommentActivity activity;

    ShowErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Any failure to load the show shows a toast and closes the screen.
     */
    @Override
    public void a(ac error) {
        activity.loadingDialog.dismiss();
        m response = error.a;
        // A null response gives a connection toast. A 404 gives a load-failed toast, and any other
        // value gives a server-error toast.
        if (response != null) {
            if (response.a == 404) {
                activity.showToast("数据加载失败");
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
        activity.finish();
    }
}

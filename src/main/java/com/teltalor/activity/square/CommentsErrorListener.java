package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

import java.util.Date;

class CommentsErrorListener implements w {

    final ShowCommentActivity activity;

    CommentsErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // The loading dialog is closed first, if it is still open.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A null error.a gives a connection toast, a 502 gives a server toast, and anything else
        // gives a load-failed toast.
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论加载失败");
        }
        // The refresh time is stamped even when the load fails.
        activity.commentList.setRefreshTime(new Date());
    }
}

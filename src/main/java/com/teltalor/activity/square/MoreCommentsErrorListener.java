package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class MoreCommentsErrorListener implements w {

    final ShowCommentActivity activity;

    MoreCommentsErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // The load-more spinner stops on every error path.
        activity.commentList.stopLoadMore();
        m response = error.a;
        if (response != null) {
            // A 404 disables pull-load and clears all comments, including pages already shown.
            if (response.a == 404) {
                activity.commentList.disablePullLoad();
                activity.comments.clear();
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            // A null response means no connection, so only a toast is shown.
            activity.showToast("无法连接到服务器");
        }
    }
}

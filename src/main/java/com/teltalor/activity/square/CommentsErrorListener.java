package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Date;

class CommentsErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    CommentsErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loading dialog is closed first, if it is still open.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A null error.networkResponse gives a connection toast, a 502 gives a server toast, and anything else
        // gives a load-failed toast.
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("评论加载失败");
        }
        // The refresh time is stamped even when the load fails.
        activity.commentList.setRefreshTime(new Date());
    }
}

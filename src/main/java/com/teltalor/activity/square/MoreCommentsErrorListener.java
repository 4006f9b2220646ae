/*
 * Handles a failed next-page comment request. A 404 ends the list, any other status shows a
 * server-error toast, and no response shows a connection toast.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class MoreCommentsErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    MoreCommentsErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stopping load-more first resets the footer on every failure path.
        activity.commentList.stopLoadMore();
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // A 404 is the end of the list: pull-load is disabled and the comments shown stay.
            if (response.statusCode == 404) {
                activity.commentList.disablePullLoad();
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接到服务器");
        }
    }
}

/*
 * Appends a further page of comments and advances page. Pull-load is turned off when fewer than 20
 * comments arrive, so 12 marks the last page and 20 keeps pull-load on.
 */
package com.teltalor.activity.square;

import com.android.volley.Response;
import com.teltalor.model.Comment;

import java.util.ArrayList;

class MoreCommentsResponseListener implements Response.Listener<ArrayList<Comment>> {

    final ShowCommentActivity activity;

    MoreCommentsResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Comment> result) {
        activity.page++;
        activity.comments.addAll(result);
        if (result.size() < 20) {
            activity.commentList.disablePullLoad();
        }
        activity.commentList.stopLoadMore();
        activity.adapter.notifyDataSetChanged();
    }
}

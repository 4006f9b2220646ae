/*
 * Appends the next page of comments after a load-more request and advances the page counter that
 * the fresh-load callback resets to 1. Load-more is turned off once a page comes back short.
 */
package com.teltalor.activity.square;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.ArticleComment;

class CommentListLoadMoreCallback implements Response.Listener<ArrayList<ArticleComment>> {
    private final ArticleCommentActivity activity;

    CommentListLoadMoreCallback(ArticleCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<ArticleComment> response) {
        activity.page++;
        activity.comments.addAll(response );

        // A page with fewer than 20 items marks the end; for example, 20 keeps loading enabled
        // while 7 or 0 disables it.
        if (response.size() < 20) {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopLoadMore();
        activity.adapter.notifyDataSetChanged();
    }
}

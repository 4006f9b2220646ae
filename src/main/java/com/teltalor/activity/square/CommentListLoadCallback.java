/*
 * Handles a fresh load of the comment list: it replaces the activity's comments with the response,
 * resets paging to page 1 and uses the result size to decide whether load-more stays on.
 * CommentListLoadMoreCallback appends later pages, and the final count is posted as a Level event.
 */
package com.teltalor.activity.square;

import java.util.ArrayList;
import java.util.Date;

import com.android.volley.Response;
import com.teltalor.event.Level;
import com.teltalor.model.ArticleComment;

import de.greenrobot.event.EventBus;

class CommentListLoadCallback implements Response.Listener<ArrayList<ArticleComment>> {
    private final ArticleCommentActivity activity;

    CommentListLoadCallback(ArticleCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<ArticleComment> response) {
        activity.page = 1;
        activity.comments.clear();
        activity.comments.addAll(response);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();

        // Exactly 20 results count as a full page that may have more behind it; for example, 20
        // enables loading more while 13 disables it.
        if (activity.comments.size() == 20) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.disableLoadMore();
        }

        activity.listView.setAdapter(activity.adapter);
        activity.listView.setRefreshTime(new Date());

        EventBus.getDefault().post(new Level(activity.comments.size()));
    }
}

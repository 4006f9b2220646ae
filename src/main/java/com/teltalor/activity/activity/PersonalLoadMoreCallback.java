package com.teltalor.activity.activity;

import com.teltalor.model.Comment2;

import java.util.ArrayList;

/**
 * Appends one page of comments and advances page.
 */
class PersonalLoadMoreCallback implements com.android.volley.Response.Listener<ArrayList<Comment2>> {
    final ActivityPersonalActivity activity;

    PersonalLoadMoreCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Comment2> result) {
        activity.page = activity.page + 1;
        activity.comments.addAll(result);
        // Loading stops on every page. Fewer than 20 marks the last page. For example, 19 ends
        // load-more and 20 keeps it.
        activity.listView.stopLoadMore();
        if (result.size() < 20) {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopRefresh();
        activity.adapter.notifyDataSetChanged();
    }
}

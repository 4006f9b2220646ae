package com.teltalor.activity.activity;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

/**
 * Appends the next page and advances page even when the result is empty.
 */
class FilterLoadMoreCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    final ActivityFilterShowActivity activity;

    FilterLoadMoreCallback(ActivityFilterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> result) {
        activity.page = activity.page + 1;
        // Loading stops on every page. Any size other than exactly pageSize ends load-more. For
        // example, 20 of 20 keeps it and 7 ends it.
        activity.listView.stopLoadMore();
        if (result.size() < activity.pageSize || result.size() > activity.pageSize) {
            activity.listView.disableLoadMore();
        }
        activity.activities.addAll(result);
        activity.listView.stopRefresh();
        activity.adapter.notifyDataSetChanged();
    }
}

/*
 * Appends one more page of join info. It advances memberPage, adds the items to joinInfos and
 * refreshes the adapter. Pull-to-load stays enabled only while a page comes back full.
 */
package com.teltalor.activity.activity;

import com.teltalor.model.ActivityNews;

import java.util.ArrayList;

/**
 * Callback for fetch more join info.
 */
class EventDetailLoadMoreCallback implements com.android.volley.Response.Listener<ArrayList<ActivityNews>> {
    final EventDetailActivity activity;

    EventDetailLoadMoreCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<ActivityNews> data) {
        activity.memberPage++;
        activity.joinInfos.addAll(data);
        // A page counts as full at 20 items. For example, 20 items keep loadingMore true, and 19
        // or fewer set it false and call c().
        activity.loadingMore = data.size() >= 20;

        if (activity.loadingMore) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.e();
    }
}

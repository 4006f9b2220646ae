/*
 * Appends the next page of feeds to participants, the same list the first load fills from
 * getShowsList, and advances groupPage. loadingHeader becomes true only when the page holds at
 * least 20 items. Pull-to-load stays enabled only then.
 */
package com.teltalor.activity.activity;

import com.teltalor.model.Feed;

import java.util.ArrayList;

/**
 * Callback for fetch more data.
 */
class EventDetailMoreLoadCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final EventDetailActivity activity;

    EventDetailMoreLoadCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> data) {
        ++activity.groupPage;
        activity.participants.addAll(data);
        activity.loadingHeader = data.size() >= 20;

        if (activity.loadingHeader) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.e();
    }
}

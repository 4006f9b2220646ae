/*
 * Replaces participants with the first page of feeds after a reload and resets groupPage to 2.
 * loadingHeader, and pull-to-load with it, is on only when at least 20 feeds arrive. For example,
 * 20 feeds keep loading enabled, while 7 call c() instead.
 */
package com.teltalor.activity.activity;

import com.teltalor.model.Feed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Update list when refresh data from server.
 */
class EventDetailReloadCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final EventDetailActivity activity;

    EventDetailReloadCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> data) {
        activity.participants.clear();
        activity.groupPage = 2;
        activity.participants.addAll(data);
        activity.loadingHeader = data.size() >= 20;

        if (activity.loadingHeader) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.a(new Date());
    }
}

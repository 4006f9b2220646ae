/*
 * Replaces joinInfos with a fresh first page after a pull-to-refresh.
 */
package com.teltalor.activity.activity;

import com.teltalor.model.ActivityNews;

import java.util.ArrayList;
import java.util.Date;

/**
 * Update list when refresh data from server.
 */
class EventDetailRefreshCallback implements com.android.volley.Response.Listener<ArrayList<ActivityNews>> {
    final EventDetailActivity activity;

    EventDetailRefreshCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<ActivityNews> data) {
        // Clearing before adding means a refresh never keeps items from earlier pages.
        activity.joinInfos.clear();
        // memberPage is reset to 2, not 1, and each later load-more success adds 1 to it.
        activity.memberPage = 2;
        activity.joinInfos.addAll(data);
        // At least 20 items keep pull-to-load enabled. Fewer call c() instead.
        activity.loadingMore = data.size() >= 20;

        if (activity.loadingMore) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.a(new Date());
    }
}

package com.teltalor.activity.activity;

import java.util.Date;

/**
 * Callback for refresh data failed.
 */
class EventDetailRefreshErrorCallback implements com.a.a.w {
    final EventDetailActivity activity;

    EventDetailRefreshErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m httpResponse = error.a;

        // Only a 404 stops further join info loading; other failures leave loadingMore as it was.
        if (httpResponse != null && httpResponse.a == 404) {
            activity.loadingMore = false;
            activity.adapter.notifyDataSetChanged();
        }
        // Called on every failure, just as on the success path.
        activity.listView.a(new Date());
    }
}

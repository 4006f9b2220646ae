package com.teltalor.activity.activity;

import java.util.Date;

/**
 * Callback for refresh data failed.
 */
class EventDetailReloadErrorCallback implements com.a.a.w {
    final EventDetailActivity activity;

    EventDetailReloadErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m httpError = error.a;

        // Only a 404 calls c(); a(new Date()) runs on every failure.
        if (httpError != null && httpError.a == 404) {
            activity.listView.c();
        }
        activity.listView.a(new Date());
    }
}

/*
 * Handles a failed feed reload. A 404 calls listView.c(), as the success path does for a short
 * page, and leaves loadingHeader and the adapter untouched. Every error then calls a(new Date()).
 */
package com.teltalor.activity.activity;

import java.util.Date;

/**
 * Callback for refresh data failed.
 */
class EventDetailReloadErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventDetailActivity activity;

    EventDetailReloadErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse httpError = error.networkResponse;

        if (httpError != null && httpError.statusCode == 404) {
            activity.listView.c();
        }
        activity.listView.a(new Date());
    }
}

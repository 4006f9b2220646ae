/*
 * Handles a failed join-info refresh. A 404 clears loadingMore and refreshes the adapter. Every
 * error, including one with no network response, still ends with listView.a(new Date()), the same
 * call the successful refresh makes.
 */
package com.teltalor.activity.activity;

import java.util.Date;

/**
 * Callback for refresh data failed.
 */
class EventDetailRefreshErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventDetailActivity activity;

    EventDetailRefreshErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse httpResponse = error.networkResponse;

        if (httpResponse != null && httpResponse.statusCode == 404) {
            activity.loadingMore = false;
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.a(new Date());
    }
}

/*
 * Handles a failed join-info page load. Only a 404 clears loadingMore and refreshes the adapter,
 * and any other error leaves the flag as it was. Every error ends with listView.e(), as the
 * success path does.
 */
package com.teltalor.activity.activity;

/**
 * Callback for fetch more data failed.
 */
class EventDetailLoadMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventDetailActivity activity;

    EventDetailLoadMoreErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse httpError = error.networkResponse;

        if (httpError != null && httpError.statusCode == 404) {
            activity.loadingMore = false;
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.e();
    }
}

/*
 * Handles a failed feed page load. Only a 404 clears loadingHeader and refreshes the adapter, and
 * other errors leave it set. Every error ends with listView.e(), matching the success path.
 */
package com.teltalor.activity.activity;

/**
 * Callback for fetch more data failed.
 */
class EventDetailMoreLoadErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventDetailActivity activity;

    EventDetailMoreLoadErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse httpResponse = error.networkResponse;

        if (httpResponse != null && httpResponse.statusCode == 404) {
            activity.loadingHeader = false;
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.e();
    }
}

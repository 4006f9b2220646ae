/*
 * Error handler for paged topic loads. Unlike TopicsErrorCallback, it ends by calling
 * onLoadFinished on the list and leaves the loading dialog alone, so the list's loading state is
 * ended on every failure.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error path for paged loads: 404 disables loading more, a null error.networkResponse shows a toast.
 */
class TopicsLoadFinishCallback implements Response.ErrorListener {
    private final TopicsDetailsActivity activity;

    TopicsLoadFinishCallback(final TopicsDetailsActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(final VolleyError error) {
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 404) {
                activity.listView.disableLoadMore();
            }
        } else {
            activity.showToast("无法连接至服务器");
        }

        // Reached after the status checks on every branch, including non-404 responses that show
        // no toast.
        activity.listView.onLoadFinished();
    }
}

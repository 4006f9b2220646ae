/*
 * Error handler for topic-details loads. A 404 disables load-more and a missing response shows a
 * connection toast. In every case the loading dialog is then dismissed.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class TopicsErrorCallback implements Response.ErrorListener {
    private final TopicsDetailsActivity activity;

    TopicsErrorCallback(final TopicsDetailsActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(final VolleyError error) {
        if (error.networkResponse != null) {
            // An error.networkResponse.statusCode of 404 stops further loading; any other value shows nothing.
            if (error.networkResponse.statusCode == 404) {
                activity.listView.disableLoadMore();
            }
        } else {
            activity.showToast("无法连接至服务器");
        }

        // The isShowing check makes this step do nothing when the dialog is already closed.
        if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); }
    }
}

/*
 * Volley error listener for the create-show request queued by ShowUploadCallback; it shows the
 * publish-failed notice and reads nothing from the callback it holds.
 */
package com.teltalor.activity;

import com.teltalor.message.NotificationHelper;

/**
 * Handles a failed show publish
 */
class ShowErrorCallback implements com.android.volley.Response.ErrorListener {
    final ShowUploadCallback callback;

    ShowErrorCallback(ShowUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        NotificationHelper.getInstance().showNotice(true, true, "发布失败");
    }
}

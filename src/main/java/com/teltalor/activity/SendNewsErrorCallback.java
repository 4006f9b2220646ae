/*
 * Volley error listener for the news publish request that shows the publish-failed notice;
 * SendNewsUploadCallback raises the same notice from its a(Exception).
 */
package com.teltalor.activity;

import com.teltalor.message.NotificationHelper;

/**
 * Handles a failed news publish
 */
class SendNewsErrorCallback implements com.android.volley.Response.ErrorListener {
    final SendNewsActivity activity;

    SendNewsErrorCallback(SendNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        NotificationHelper.getInstance().showNotice(true, true, "发布失败");
    }
}

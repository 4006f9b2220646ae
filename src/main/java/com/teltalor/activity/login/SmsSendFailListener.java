/*
 * Volley error callback for FindPasswordActivity's verification-code SMS request; it re-enables
 * sendButton and reports the failure with a toast.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SmsSendFailListener implements Response.ErrorListener {

    final FindPasswordActivity activity;

    SmsSendFailListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The button was disabled before sending, so it is enabled again for another try.
        activity.sendButton.setClickable(true);
        activity.showToast("发送失败");
    }
}

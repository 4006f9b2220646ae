/*
 * When the cancel-registration request fails, shows a failure toast. The screen stays open, unlike
 * the success path.
 */
package com.teltalor.activity.activity;

class CancelRegistrationErrorCallback implements com.android.volley.Response.ErrorListener {
    final CancelRegistrationDialogListener listener;

    CancelRegistrationErrorCallback(CancelRegistrationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        listener.activity.showToast("取消报名失败");
    }
}

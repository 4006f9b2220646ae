/*
 * Shows a send-failure toast for any error on the code request; the error's status and message are
 * not read.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SendCodeErrorCallback implements Response.ErrorListener{

    final BindingPhoneActivity activity;

    SendCodeErrorCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("发送失败");
    }
}

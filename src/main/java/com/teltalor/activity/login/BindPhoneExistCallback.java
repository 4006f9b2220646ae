package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BindPhoneExistCallback implements Response.ErrorListener{

    final BindingPhoneActivity activity;

    BindPhoneExistCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        com.android.volley.NetworkResponse response=networkError.networkResponse;
        // A null networkError.networkResponse is shown as no connection. Otherwise response.statusCode of 400 means the
        // phone is already bound; anything else is a general failure.
        if (response != null) {
            if (response.statusCode == 400) {
                activity.showToast("该手机已经绑定！");
            } else {
                activity.showToast("绑定失败");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BindPhoneErrorCallback implements Response.ErrorListener{

    final BindingPhoneActivity activity;

    BindPhoneErrorCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        com.android.volley.NetworkResponse response=networkError.networkResponse;
        // A null networkError.networkResponse is shown as no connection. Otherwise response.statusCode of 500 gets the
        // server message and anything else a bind failure.
        if (response != null) {
            if (response.statusCode == 500) {
                activity.showToast("服务器错误！");
            } else {
                activity.showToast("绑定失败");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FindPasswordErrorCallback implements Response.ErrorListener{

    final FindPasswordSuccessCallback parent;

    FindPasswordErrorCallback(FindPasswordSuccessCallback findPasswordSuccessCallback) {
        parent=findPasswordSuccessCallback;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        com.android.volley.NetworkResponse response=networkError.networkResponse;
        // A null networkError.networkResponse is shown as no connection. Otherwise response.statusCode of 404 means the
        // number is not registered, and anything else a server error.
        if (response != null) {
            if (response.statusCode == 404) {
                parent.activity.showToast("此手机号还未注册");
            } else {
                parent.activity.showToast("服务器错误");
            }
        } else {
            parent.activity.showToast("无法连接服务器");
        }
    }
}

package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class FindPasswordErrorCallback implements w{

    final FindPasswordSuccessCallback parent;

    FindPasswordErrorCallback(FindPasswordSuccessCallback findPasswordSuccessCallback) {
        parent=findPasswordSuccessCallback;
    }

    @Override
    public void a(ac networkError) {
        com.a.a.m response=networkError.a;
        // A null networkError.a is shown as no connection. Otherwise response.a of 404 means the
        // number is not registered, and anything else a server error.
        if (response != null) {
            if (response.a == 404) {
                parent.activity.showToast("此手机号还未注册");
            } else {
                parent.activity.showToast("服务器错误");
            }
        } else {
            parent.activity.showToast("无法连接服务器");
        }
    }
}

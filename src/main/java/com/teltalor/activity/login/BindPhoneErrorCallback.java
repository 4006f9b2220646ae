package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class BindPhoneErrorCallback implements w{

    final BindingPhoneActivity activity;

    BindPhoneErrorCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void a(ac networkError) {
        com.a.a.m response=networkError.a;
        // A null networkError.a is shown as no connection. Otherwise response.a of 500 gets the
        // server message and anything else a bind failure.
        if (response != null) {
            if (response.a == 500) {
                activity.showToast("服务器错误！");
            } else {
                activity.showToast("绑定失败");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

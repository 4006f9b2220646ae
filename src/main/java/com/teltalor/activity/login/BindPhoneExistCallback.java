package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class BindPhoneExistCallback implements w{

    final BindingPhoneActivity activity;

    BindPhoneExistCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void a(ac networkError) {
        com.a.a.m response=networkError.a;
        // A null networkError.a is shown as no connection. Otherwise response.a of 400 means the
        // phone is already bound; anything else is a general failure.
        if (response != null) {
            if (response.a == 400) {
                activity.showToast("该手机已经绑定！");
            } else {
                activity.showToast("绑定失败");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class SendCodeErrorCallback implements w{

    final BindingPhoneActivity activity;

    SendCodeErrorCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void a(ac error) {
        // Every failure gets the same toast, and nothing else changes.
        activity.showToast("发送失败");
    }
}

package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class UnbindErrorCallback implements w{

    final BindingActivity activity;

    UnbindErrorCallback(BindingActivity bindingActivity) {
        activity=bindingActivity;
    }

    @Override
    public void a(ac networkError) {
        // Only shows a toast; the stored authorization stays.
        activity.showToast("解除绑定失败。");
    }
}

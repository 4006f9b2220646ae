package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class LoginErrorCallback implements w {

    final LoginActivity activity;

    LoginErrorCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void a(ac networkError) {
        // The shared dialog is closed first, so it does not stay up.
        LoginActivity.loadingDialog.dismiss();
        activity.showToast("登录失败");
    }
}

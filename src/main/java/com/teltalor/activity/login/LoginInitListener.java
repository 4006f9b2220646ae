package com.teltalor.activity.login;

import com.teltalor.activity.BaseLoadListener;
import com.teltalor.event.Stub;

import b.a.b.c_2;

/**
 * Both outcomes close the dialog, pass a new Stub to c_2.a().d and finish with -1, which is
 * RESULT_OK.
 */
class LoginInitListener implements BaseLoadListener {

    final LoginSuccessCallback parent;

    LoginInitListener(LoginSuccessCallback loginSuccessCallback) {
        parent = loginSuccessCallback;
    }

    @Override
    public void onReady() {
        LoginActivity.loadingDialog.dismiss();
        c_2.a().d(new Stub());
        parent.activity.setResult(-1);
        parent.activity.finish();
    }

    @Override
    public void onLoadError(boolean b) {
        // The error path repeats the success steps plus a toast, so the caller still gets
        // RESULT_OK.
        LoginActivity.loadingDialog.dismiss();
        c_2.a().d(new Stub());
        parent.activity.showToast("数据初始化失败");
        parent.activity.setResult(-1);
        parent.activity.finish();
    }
}

/*
 * Receives the outcome of the data load that LoginSuccessCallback starts through setDataAndLoad,
 * and closes LoginActivity in both cases.
 */
package com.teltalor.activity.login;

import android.app.Activity;
import com.teltalor.activity.BaseLoadListener;
import com.teltalor.event.Stub;

import de.greenrobot.event.EventBus;

/**
 * Both outcomes close the dialog, pass a new Stub to EventBus.getDefault().post and finish with
 * RESULT_OK.
 */
class LoginInitListener implements BaseLoadListener {

    final LoginSuccessCallback parent;

    LoginInitListener(LoginSuccessCallback loginSuccessCallback) {
        parent = loginSuccessCallback;
    }

    @Override
    public void onReady() {
        // The dialog is dismissed before finish, so its window is not left on a finishing
        // activity.
        LoginActivity.loadingDialog.dismiss();
        EventBus.getDefault().post(new Stub());
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }

    @Override
    public void onLoadError(boolean b) {
        LoginActivity.loadingDialog.dismiss();
        EventBus.getDefault().post(new Stub());
        // The toast is the only difference from onReady; the flag b is not read.
        parent.activity.showToast("数据初始化失败");
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}

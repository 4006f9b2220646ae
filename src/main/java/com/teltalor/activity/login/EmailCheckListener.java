package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

/**
 * The email check fails with 404 when no account has the address, so no reset mail is sent.
 */
class EmailCheckListener implements w {

    final FindPasswordActivity activity;

    EmailCheckListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void a(ac networkError) {
        activity.loadingDialog.dismiss();
        m response = networkError.a;
        if (response != null) {
            if (response.a == 404) {
                activity.showToast("此邮箱还未注册");
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

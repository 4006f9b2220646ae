package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class FindPasswordErrorCallback2 implements w {

    final FindPasswordActivity activity;

    FindPasswordErrorCallback2(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac networkError) {
        // A null response is reported as a connection failure. Only codes 400 and 401 get a
        // message; any other code shows nothing.
        m response = networkError.a;
        if (response != null) {
            if (response.a == 400){
                activity.showToast("验证码不正确");
            }else if (response.a == 401){
                activity.showToast("验证码已经超时失效");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class RegisterIgnoreErrorCallback implements w {

    final ThirdRegisterInfoActivity activity;

    RegisterIgnoreErrorCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void a(ac networkError) {
    }
}

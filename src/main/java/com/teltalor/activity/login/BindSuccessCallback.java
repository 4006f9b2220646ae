package com.teltalor.activity.login;

import java.util.ArrayList;

import com.a.a.x;

class BindSuccessCallback implements x<ArrayList<Integer>> {

    final BindingPhoneActivity activity;

    BindSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void a(ArrayList<Integer> result) {
        // The result is not checked. Any success finishes with -1, which is RESULT_OK.
        activity.showToast("绑定成功");
        activity.setResult(-1);
        activity.finish();
    }
}

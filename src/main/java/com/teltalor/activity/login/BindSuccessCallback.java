package com.teltalor.activity.login;

import android.app.Activity;
import java.util.ArrayList;

import com.a.a.x;

class BindSuccessCallback implements x<ArrayList<Integer>> {

    final BindingPhoneActivity activity;

    BindSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void a(ArrayList<Integer> result) {
        // The result is not checked. Any success finishes with RESULT_OK.
        activity.showToast("绑定成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

package com.teltalor.activity.login;

import android.app.Activity;
import java.util.ArrayList;

import com.a.a.x;

class BindPhoneSuccessCallback implements x<ArrayList<Integer>> {

    final BindingPhoneActivity activity;

    BindPhoneSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void a(ArrayList<Integer> result) {
        activity.showToast("解绑成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

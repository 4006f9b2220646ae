package com.teltalor.activity.login;

import android.app.Activity;
import java.util.ArrayList;

import com.android.volley.Response;

/**
 * On a successful bind response, ends BindingPhoneActivity with a toast and RESULT_OK for the
 * screen that started it.
 */
class BindSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final BindingPhoneActivity activity;

    BindSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        // The result is not checked. Any success finishes with RESULT_OK.
        activity.showToast("绑定成功");
        activity.setResult(Activity.RESULT_OK);
        // setResult runs before finish, so the result is in place when the activity closes.
        activity.finish();
    }
}

/*
 * On a successful response, shows a toast, sets RESULT_OK and finishes BindingPhoneActivity; the
 * result list is never read.
 */
package com.teltalor.activity.login;

import android.app.Activity;
import java.util.ArrayList;

import com.android.volley.Response;

class BindPhoneSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final BindingPhoneActivity activity;

    BindPhoneSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        activity.showToast("解绑成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

/*
 * Success callback for FindPasswordActivity's verification-code SMS request. A 200 status calls
 * fetchData and toasts the number read from inputField; any other status re-enables sendButton and
 * asks for a retry.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;

class SmsSendSuccessListener implements Response.Listener<ArrayList<Integer>> {

    final FindPasswordActivity activity;

    SmsSendSuccessListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        // The first entry is the status; only 200 starts the countdown.
        if (result.get(0) == 200) {
            activity.fetchData();
            activity.showToast(String.format("您的手机+86%s，我们给您发送了一条短信，请将短信中的数字作为验证码填写在上面。", activity.inputField.getText().toString()));
        } else {
            activity.sendButton.setClickable(true);
            activity.showToast("发送失败，请重试");
        }
    }
}

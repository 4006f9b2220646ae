/*
 * Checks the first value of the send-code response: 200 calls fetchData and shows a toast quoting
 * the number in phoneInput after +86, and any other value shows a retry toast.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;

class SendCodeSuccessCallback implements Response.Listener<ArrayList<Integer>>{

    final BindingPhoneActivity activity;

    SendCodeSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        // An empty list throws here, and a null element fails when unboxed to int.
        int status=result.get(0);
        if (status == 200) {
            activity.fetchData();
            activity.showToast(String.format("您的手机+86%s，我们给您发送了一条短信，请将短信中的数字作为验证码填写在上面。", activity.phoneInput.getText().toString()
            ));

        } else {
            activity.showToast("发送失败，请重试");
        }
    }
}

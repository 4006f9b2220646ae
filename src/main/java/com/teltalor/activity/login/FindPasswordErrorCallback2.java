/*
 * Shows a toast on the activity for a failed password-recovery request. HTTP 400 and 401 each get
 * their own message, a missing response gets a connection message, and any other status shows
 * nothing.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class FindPasswordErrorCallback2 implements Response.ErrorListener {

    final FindPasswordActivity activity;

    FindPasswordErrorCallback2(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        NetworkResponse response = networkError.networkResponse;
        // A null networkResponse means no HTTP reply arrived, so there is no status code to check.
        if (response != null) {
            if (response.statusCode == 400){
                activity.showToast("验证码不正确");
            }else if (response.statusCode == 401){
                activity.showToast("验证码已经超时失效");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

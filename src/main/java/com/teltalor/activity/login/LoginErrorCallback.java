/*
 * On any login request error, closes the shared static LoginActivity.loadingDialog and shows a
 * failure toast; the VolleyError is not read.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoginErrorCallback implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        LoginActivity.loadingDialog.dismiss();
        activity.showToast("登录失败");
    }
}

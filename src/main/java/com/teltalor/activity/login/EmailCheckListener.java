/*
 * Error handler for the email check on the find-password screen: it always dismisses the loading
 * dialog, then picks a toast from the HTTP status.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/**
 * The email check fails with 404 when no account has the address, so no reset mail is sent.
 */
class EmailCheckListener implements Response.ErrorListener {

    final FindPasswordActivity activity;

    EmailCheckListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        activity.loadingDialog.dismiss();
        NetworkResponse response = networkError.networkResponse;
        // Volley leaves networkResponse null when no response came back at all, such as on a
        // connection failure or a timeout.
        if (response != null) {
            if (response.statusCode == 404) {
                activity.showToast("此邮箱还未注册");
            } else {
                // Any other status, for example 500, is reported as a server error.
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}

/*
 * Reports a failed request with a toast picked from the response status, dismisses the loading
 * dialog, then closes the activity, so a failed load always leaves this screen.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class StadiumNewErrorCallback implements Response.ErrorListener {
    final StadiumNewActivity activity;

    StadiumNewErrorCallback(StadiumNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        if (networkError.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else {
            if (networkError.networkResponse.statusCode == 502) {
                activity.showToast("服务器错误");
            } else {
                activity.showToast("场馆信息获取失败");
            }
        }
        // Dismissed before finish so the dialog is not left attached to a closing activity.
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}

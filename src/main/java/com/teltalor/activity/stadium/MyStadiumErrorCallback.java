/*
 * Reports a failed stadium load with a toast picked from the response status, then dismisses the
 * loading dialog so the screen is no longer blocked; unlike some sibling callbacks, the activity
 * stays open.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyStadiumErrorCallback implements Response.ErrorListener {
    final MyStadiumActivity activity;

    MyStadiumErrorCallback(MyStadiumActivity activity) {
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
                activity.showToast("场馆信息加载失败");
            }
        }
        activity.loadingDialog.dismiss();
    }
}

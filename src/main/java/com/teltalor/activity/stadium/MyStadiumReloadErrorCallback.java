/*
 * Handles a failed reload like the initial load failure: a toast for an unreachable server, a 502
 * or any other status, then the loading dialog is dismissed while the existing stadium list stays
 * as it was.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyStadiumReloadErrorCallback implements Response.ErrorListener {
    final MyStadiumActivity activity;

    MyStadiumReloadErrorCallback(MyStadiumActivity activity) {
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

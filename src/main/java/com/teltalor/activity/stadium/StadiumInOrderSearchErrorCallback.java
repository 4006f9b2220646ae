/*
 * Reports a failed stadium search with a toast picked from the response status and dismisses the
 * loading dialog, leaving the search screen open.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class StadiumInOrderSearchErrorCallback implements Response.ErrorListener {
    final StadiumInOrderSearchActivity activity;

    StadiumInOrderSearchErrorCallback(StadiumInOrderSearchActivity activity) {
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
        activity.loadingDialog.dismiss();
    }
}

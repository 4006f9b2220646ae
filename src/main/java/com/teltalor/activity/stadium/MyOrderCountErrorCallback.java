/*
 * Reports a failed order-count request with a toast chosen by status: unreachable server when
 * there is no response, server error on 502, otherwise a count-fetch failure; the tab titles are
 * left unchanged.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyOrderCountErrorCallback implements Response.ErrorListener {
    final MyOrderActivity activity;

    MyOrderCountErrorCallback(MyOrderActivity activity) {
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
                activity.showToast("订单数量获取失败");
            }
        }
    }
}

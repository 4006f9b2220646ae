package com.teltalor.fragment2;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Its owner is a UsedOrderFragment. Toast is no-connection for a null error.networkResponse, server error for
 * 502, else order fetch failed.
 */
class OrderWaitingErrorListener implements Response.ErrorListener {

    final UsedOrderFragment owner;

    OrderWaitingErrorListener(UsedOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) {
            owner.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            owner.showToast("服务器错误");
        } else {
            owner.showToast("订单获取失败");
        }
    }
}

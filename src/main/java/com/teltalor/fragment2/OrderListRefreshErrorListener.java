/*
 * Reports a failed stadium-order refresh as a toast: no-connection without a network response,
 * server error on status 502, otherwise a fetch failure. The orders already shown stay.
 */
package com.teltalor.fragment2;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderListRefreshErrorListener implements Response.ErrorListener {
    final OrderListFragment owner;

    OrderListRefreshErrorListener(OrderListFragment owner) {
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

/*
 * Reports a failed stadium-order load-more as a toast: no-connection when no network response
 * exists, server error for 502, otherwise a load failure. pageIndex is not advanced.
 */
package com.teltalor.fragment2;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderListMoreErrorListener implements Response.ErrorListener {
    final OrderListFragment owner;

    OrderListMoreErrorListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) {
            owner.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            owner.showToast("服务器错误");
        } else {
            owner.showToast("订单加载失败");
        }
    }
}

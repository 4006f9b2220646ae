package com.teltalor.fragment2;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Picks one of three toasts for a failed order load, checking err.networkResponse for null before reading
 * err.networkResponse.statusCode.
 */
class OrderErrorCallback implements Response.ErrorListener {

    final UsedOrderFragment page;

    OrderErrorCallback(UsedOrderFragment page){
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError err) {

        // With err.networkResponse null there is no inner value to inspect, so the connection message is shown
        // and nothing more is read.
        if (err.networkResponse == null){
            page.showToast("无法连接至服务器");
            return;
        }

        // Only the value 502 gets its own message; every other value falls through to the generic
        // load-failure toast.
        if (err.networkResponse.statusCode == 502){
            page.showToast("服务器错误");
            return;
        }

        page.showToast( "订单加载失败");
    }
}

package com.teltalor.fragment2;

import com.a.a.ac;
import com.a.a.w;

/**
 * Picks one of three toasts for a failed order load, checking err.a for null before reading
 * err.a.a.
 */
class OrderErrorCallback implements w {

    final UsedOrderFragment page;

    OrderErrorCallback(UsedOrderFragment page){
        this.page = page;
    }

    @Override
    public void a(ac err) {

        // With err.a null there is no inner value to inspect, so the connection message is shown
        // and nothing more is read.
        if (err.a == null){
            page.showToast("无法连接至服务器");
            return;
        }

        // Only the value 502 gets its own message; every other value falls through to the generic
        // load-failure toast.
        if (err.a.a == 502){
            page.showToast("服务器错误");
            return;
        }

        page.showToast( "订单加载失败");
    }
}

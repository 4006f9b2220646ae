package com.teltalor.fragment2;

import com.a.a.ac;
import com.a.a.w;

/**
 * Toast only; pageIndex and orders are left unchanged, so the same page is requested again next
 * time.
 */
class OrderListMoreErrorListener implements w {
    final OrderListFragment owner;

    OrderListMoreErrorListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(ac error) {
        if (error.a == null) {
            owner.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            owner.showToast("服务器错误");
        } else {
            owner.showToast("订单加载失败");
        }
    }
}

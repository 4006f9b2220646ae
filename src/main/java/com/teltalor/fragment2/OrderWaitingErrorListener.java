package com.teltalor.fragment2;

import com.a.a.ac;
import com.a.a.w;

/**
 * Its owner is a UsedOrderFragment. Toast is no-connection for a null error.a, server error for
 * 502, else order fetch failed.
 */
class OrderWaitingErrorListener implements w {

    final UsedOrderFragment owner;

    OrderWaitingErrorListener(UsedOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(ac error) {
        if (error.a == null) {
            owner.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            owner.showToast("服务器错误");
        } else {
            owner.showToast("订单获取失败");
        }
    }
}

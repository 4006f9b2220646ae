package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

/**
 * Toasts a connection, 502 or generic submit message, and keeps the screen open.
 */
class BossFinishOrderSubmitErrorCallback implements w {
    final BossFinishOrderActivity activity;

    BossFinishOrderSubmitErrorCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac networkError) {
        if (networkError.a == null) {
            activity.showToast("无法连接至服务器");
        } else {
            if (networkError.a.a == 502) {
                activity.showToast("服务器错误");
            } else {
                activity.showToast("订单提交失败");
            }
        }
    }
}

package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

/**
 * Toasts only for a null a field or value 502; other values show nothing.
 */
class BossFinishOrderErrorCallback implements w {
    final BossFinishOrderActivity activity;

    BossFinishOrderErrorCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac networkError) {
        if (networkError.a == null) {
            activity.showToast("无法连接至服务器");
        } else {
            if (networkError.a.a == 502) {
                activity.showToast("服务器错误");
            }
        }
    }
}

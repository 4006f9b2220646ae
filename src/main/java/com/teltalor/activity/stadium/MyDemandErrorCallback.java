package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

/**
 * Toasts by error kind and always closes the demand screen.
 */
class MyDemandErrorCallback implements w {
    final MyDemandActivity activity;

    MyDemandErrorCallback(MyDemandActivity activity) {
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
                activity.showToast("询场信息获取失败");
            }
        }
        activity.finish();
    }
}

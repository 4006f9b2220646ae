package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows an error toast, dismisses the dialog and leaves the screen on any failure.
 */
class StadiumNewErrorCallback implements w {
    final StadiumNewActivity activity;

    StadiumNewErrorCallback(StadiumNewActivity activity) {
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
                activity.showToast("场馆信息获取失败");
            }
        }
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}

package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class ShareActivityErrorCallback implements w {

    final ActivityShareActivity activity;

    ShareActivityErrorCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // Any error closes the screen; no status code is inspected.
        activity.loadingDialog.dismiss();
        activity.showToast("服务器数据加载失败");
        activity.finish();
    }
}

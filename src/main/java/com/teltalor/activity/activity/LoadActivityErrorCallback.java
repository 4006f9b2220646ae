package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class LoadActivityErrorCallback implements w {

    final ActivityPersonalActivity activity;

    LoadActivityErrorCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // The dialog is dismissed first. Every branch then ends by finishing the screen.
        activity.loadingDialog.dismiss();
        m rsp = error.a;
        if (rsp != null) {
            if (rsp.a == 404)
                activity.showToast("数据加载失败");
            else
                activity.showToast("服务器错误");
        } else
            activity.showToast("无法连接服务器");
        activity.finish();
    }
}

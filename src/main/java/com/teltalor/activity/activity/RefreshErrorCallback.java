package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

import java.util.Date;

class RefreshErrorCallback implements w {

    final BroadcastActivity activity;

    RefreshErrorCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    // 刷新失败回调函数
    @Override
    public void a(ac error) {
        activity.listView.stopLoading();
        activity.listView.setRefreshTime(new Date());
        m rsp = error.a;
        if (rsp != null) {
            // 404 clears the list and disables loading, with no toast. Other codes toast and leave
            // the list unchanged.
            if (rsp.a == 404) {
                activity.listView.disablePullLoad();
                activity.broadcasts.clear();
                activity.adapter.notifyDataSetChanged();
            } else
                activity.showToast("服务器错误");
        } else
            activity.showToast("无法连接到服务器");
    }
}

package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Date;

class LoadMoreErrorCallback implements Response.ErrorListener {

    final BroadcastActivity activity;

    LoadMoreErrorCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    // 加载更多失败回调函数
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.listView.stopLoading();
        activity.listView.setRefreshTime(new Date());
        NetworkResponse rsp = error.networkResponse;
        if (rsp != null) {
            // 404 is treated as "no further page": further loading is disabled and the loaded
            // items stay, with no toast. Other failures only toast, and existing items stay.
            if (rsp.statusCode == 404) {
                activity.listView.disablePullLoad();
            } else
                activity.showToast("服务器错误");
        } else
            activity.showToast("无法连接到服务器");
    }
}

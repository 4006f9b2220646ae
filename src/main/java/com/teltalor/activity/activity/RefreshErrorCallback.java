/*
 * Error listener for a broadcast refresh that always stops the loading indicator and stamps the
 * refresh time before branching on the network response.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Date;

class RefreshErrorCallback implements Response.ErrorListener {

    final BroadcastActivity activity;

    RefreshErrorCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    // 刷新失败回调函数
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.listView.stopLoading();
        activity.listView.setRefreshTime(new Date());
        // A null networkResponse means no HTTP reply arrived and gets the cannot-connect toast.
        NetworkResponse rsp = error.networkResponse;
        if (rsp != null) {
            // 404 clears the list and disables loading, with no toast. Other codes toast and leave
            // the list unchanged.
            if (rsp.statusCode == 404) {
                activity.listView.disablePullLoad();
                activity.broadcasts.clear();
                // Needed after clear so the adapter stops showing the removed rows.
                activity.adapter.notifyDataSetChanged();
            } else
                activity.showToast("服务器错误");
        } else
            activity.showToast("无法连接到服务器");
    }
}

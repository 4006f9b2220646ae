/*
 * Success listener for the next broadcast page: advances page, appends the items to
 * BroadcastActivity's list, stops the loading indicator and refreshes the adapter.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;

import java.util.List;

class LoadMoreSuccessCallback implements Response.Listener<Object> {

    final BroadcastActivity activity;

    LoadMoreSuccessCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    // 加载更多后的回调函数
    @Override
    public void onResponse(Object response) {
        activity.page++;
        // Raw cast: a response that is not a List throws ClassCastException.
        List broadcastList = (List) response;
        // Fewer than 20 items marks the last page, so 12 disables pull-to-load while 20 keeps it.
        if (broadcastList.size() < 20)
            activity.listView.disablePullLoad();
        activity.broadcasts.addAll(broadcastList);
        activity.listView.stopLoading();
        activity.adapter.notifyDataSetChanged();
    }
}

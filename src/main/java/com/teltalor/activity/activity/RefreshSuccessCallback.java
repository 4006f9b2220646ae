/*
 * Success listener for a broadcast refresh: replaces the list with the response, swaps to the
 * empty-state layout when nothing came back, sets whether loading more is available and stamps the
 * refresh time.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.android.volley.Response;

import java.util.Date;
import java.util.List;

class RefreshSuccessCallback implements Response.Listener<Object> {

    final BroadcastActivity activity;

    RefreshSuccessCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    // 刷新后的回调函数
    @Override
    public void onResponse(Object response) {
        activity.broadcasts.clear();
        // Reset to 0 here, while LoadMoreSuccessCallback increments it after each extra page.
        activity.page = 0;
        List broadcastList = (List) response;
        if (broadcastList.size() == 0) {
            activity.noNewsLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.noNewsLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        // 20 or more items enables loading more with the activity as listener; 20 enables it,
        // while 5 or 0 disables it, and 0 also shows the empty layout.
        if (broadcastList.size() < 20)
            activity.listView.disablePullLoad();
        else
            activity.listView.setPullLoadEnable(activity);
        activity.broadcasts.addAll(broadcastList);
        activity.listView.setRefreshTime(new Date());
        activity.listView.stopLoading();
        activity.adapter.notifyDataSetChanged();
    }
}

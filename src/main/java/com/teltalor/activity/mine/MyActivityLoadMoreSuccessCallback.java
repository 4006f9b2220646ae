/*
 * Appends a further page of created activities, advances createPage, and rebuilds the displayed
 * list from the whole created list before refreshing the adapter.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

/**
 * 我的活动加载更多成功回调
 */
class MyActivityLoadMoreSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    MyActivityLoadMoreSuccessCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response 加载后活动列表
     */
    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.listView.stopLoadMore();
        ++activity.createPage;
        activity.createdActivities.addAll(response);
        activity.displayedActivities.clear();
        activity.displayedActivities.addAll(activity.createdActivities);
        activity.adapter.notifyDataSetChanged();
        // For example, with a pageSize of 10, a page of 4 items is the last one, so load-more is
        // disabled.
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
    }
    
    final MyActivityActivity activity;
}

/*
 * Appends a page of signed-up activities, moves signPage on by one, and shows the whole signed
 * list again through the adapter.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

/**
 * 我报名的活动加载更多成功回调
 */
class MyActivitySecondLoadMoreSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    MyActivitySecondLoadMoreSuccessCallback(MyActivityActivity activity) {
        this.activity = activity;
    }

    /**
     * @param response 活动列表
     */
    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.listView.stopLoadMore();
        activity.signedActivities.addAll(response);
        ++activity.signPage;
        activity.displayedActivities.clear();
        activity.displayedActivities.addAll(activity.signedActivities);
        activity.adapter.notifyDataSetChanged();
        // A page shorter than pageSize ends paging. With a pageSize of 10, a 10-item page keeps
        // load-more on, while a 9-item page turns it off.
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
    }

    final MyActivityActivity activity;
}

/*
 * Replaces the signed-up list with the first page, shows it, and sets signPage to 2 for the next
 * load-more. Unlike the empty-state variant, it never switches to the empty layout.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

/**
 * 我报名的活动第一页成功回调
 */
class MyActivitySecondPageSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    
    MyActivitySecondPageSuccessCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response 活动列表
     */
    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.signPage = 2;
        activity.signedActivities.clear();
        activity.signedActivities.addAll(response);
        activity.displayedActivities.clear();
        activity.displayedActivities.addAll(activity.signedActivities);
        activity.adapter.notifyDataSetChanged();
        // Paging stops when the page is short, for example 3 items against a pageSize of 10.
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopRefresh(new Date());
    }
    
    final MyActivityActivity activity;
}

/*
 * Refreshes the created-activities list with the first page and sets the next page to 2, but
 * leaves the displayed list and adapter untouched.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

/**
 * 我的活动加载完毕回调
 */
class MyActivityFirstPageNoMoreCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    
    MyActivityFirstPageNoMoreCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response 活动列表
     */
    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.createPage = 2;
        activity.createdActivities.clear();
        activity.createdActivities.addAll(response);
        // Fewer items than pageSize means this page was the last, so load-more is turned off.
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopRefresh(new Date());
    }
    
    final MyActivityActivity activity;
}

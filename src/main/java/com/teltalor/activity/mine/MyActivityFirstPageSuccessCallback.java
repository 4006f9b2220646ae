/*
 * Replaces the created-activities list with the first page, copies it into the displayed list,
 * refreshes the adapter and ends the refresh. The next load-more will request page 2.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

/**
 * 我的活动第一页成功回调
 */
class MyActivityFirstPageSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    
    MyActivityFirstPageSuccessCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response 网络返回数据
     */
    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.createPage = 2;
        activity.createdActivities.clear();
        activity.createdActivities.addAll(response);
        // The displayed list is rebuilt from createdActivities rather than from response, so after
        // a refresh it mirrors that list exactly.
        activity.displayedActivities.clear();
        activity.displayedActivities.addAll(activity.createdActivities);
        activity.adapter.notifyDataSetChanged();
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopRefresh(new Date());
    }
    
    final MyActivityActivity activity;
}

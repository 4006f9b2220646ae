/*
 * Loads the first page of signed-up activities, replaces both the signed list and the displayed
 * list with it, and switches between the list and an empty-state layout.
 */
package com.teltalor.activity.mine;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

/**
 * 我的活动空状态成功回调
 */
class MyActivityEmptyStateSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {

    MyActivityEmptyStateSuccessCallback(MyActivityActivity activity) {
        this.activity = activity;
    }

    /**
     * @param response 活动列表
     */
    @Override
    public void onResponse(ArrayList<Activity2> response) {
        // Page 1 has just arrived, so the next load-more asks for page 2.
        activity.signPage = 2;
        activity.signedActivities.clear();
        activity.signedActivities.addAll(response);
        activity.displayedActivities.clear();
        activity.displayedActivities.addAll(activity.signedActivities);
        if (activity.displayedActivities.size() == 0) {
            activity.listView.setVisibility(View.GONE);
            activity.noActivitiesLayout.setVisibility(View.VISIBLE);
            activity.largeText.setText("暂无报名的活动");
            // The empty-state hint says "you" when the logged-in user's id equals the viewed
            // userId, and "TA" otherwise.
            if (activity.dao.getUserId() == activity.userId) {
                activity.smallText.setText("你报名的活动显示在这里");
            } else {
                activity.smallText.setText("TA报名的活动显示在这里");
            }
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.listView.setVisibility(View.VISIBLE);
            activity.noActivitiesLayout.setVisibility(View.GONE);
        }
        // A short page means no later page exists. For example, 7 items with a pageSize of 10
        // turns off load-more.
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopRefresh(new Date());
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    final MyActivityActivity activity;
}

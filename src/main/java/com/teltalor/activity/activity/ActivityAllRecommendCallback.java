/*
 * Volley success listener for the first page of ActivityAllRecommendActivity. It writes straight
 * into that screen's package-visible fields (activities, page, activityList, adapter), which works
 * because Volley delivers responses on the main thread.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

/**
 * First page of the hot activities: replaces the list, attaches the adapter and sets the next page
 * to 2. RecommendPageLoadCallback appends the later pages.
 */
class ActivityAllRecommendCallback implements Response.Listener<ArrayList<Activity2>> {

    final ActivityAllRecommendActivity activity;

    ActivityAllRecommendCallback(ActivityAllRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.activities.clear();
        activity.activities.addAll(response);
        activity.page = 2;
        // Setting the adapter again makes the list redraw from the replaced data.
        activity.activityList.setAdapter(activity.adapter);
        // A page of fewer than 20 items is the last one, so loading more is switched off.
        if (response.size() < 20) {
            activity.activityList.disablePullLoad();
        } else {
            activity.activityList.setPullLoadEnable(activity);
        }
        // Ends the refresh, passing the current time.
        activity.activityList.stopRefresh(new Date());
    }
}

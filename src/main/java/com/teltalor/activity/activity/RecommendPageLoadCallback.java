package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class RecommendPageLoadCallback implements Response.Listener<ArrayList<Activity2>> {

    final ActivityAllRecommendActivity activity;

    RecommendPageLoadCallback(ActivityAllRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {
        // The page advances on every successful load, including a short final page.
        activity.page++;
        activity.activities.addAll(response);
        activity.adapter.notifyDataSetChanged();
        // Fewer than 20 items marks the last page, so loading stops and pull-to-load is disabled.
        // A full page leaves it enabled.
        if (response.size() < 20) {
            activity.activityList.stopLoading();
            activity.activityList.disablePullLoad();
        }
    }
}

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
        // Loading stops on every page. Fewer than 20 items marks the last page, so pull-to-load is
        // disabled; a full page leaves it enabled.
        activity.activityList.stopLoading();
        if (response.size() < 20) {
            activity.activityList.disablePullLoad();
        }
    }
}

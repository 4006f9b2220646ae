/*
 * Error listener for the recommended-activities list: stops the list's loading state, then shows
 * cannot-connect when there is no network response and server-error for any status.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RecommendErrorCallback implements Response.ErrorListener {

    final ActivityAllRecommendActivity activity;

    RecommendErrorCallback(ActivityAllRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.activityList.stopLoading();
        activity.showToast(error.networkResponse == null ? "无法连接到服务器" : "服务器错误");
    }
}

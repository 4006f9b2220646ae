/*
 * Error listener for requests made from ActivityAllRecommendActivity: any failure shows the toast
 * "1" through that screen, and the error is not inspected.
 */
package com.teltalor.activity.activity;

class ActivityAllRecommendErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityAllRecommendActivity activity;

    ActivityAllRecommendErrorCallback(ActivityAllRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showToast("1");
    }
}

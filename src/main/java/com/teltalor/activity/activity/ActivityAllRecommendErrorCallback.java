package com.teltalor.activity.activity;

/**
 * Every error, whatever its kind, ends in the same toast. Nothing is retried.
 */
class ActivityAllRecommendErrorCallback implements com.a.a.w {
    final ActivityAllRecommendActivity activity;

    ActivityAllRecommendErrorCallback(ActivityAllRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        activity.showToast("1");
    }
}

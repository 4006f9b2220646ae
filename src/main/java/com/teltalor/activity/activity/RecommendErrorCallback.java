package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class RecommendErrorCallback implements w {

    final ActivityAllRecommendActivity activity;

    RecommendErrorCallback(ActivityAllRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {

    }
}

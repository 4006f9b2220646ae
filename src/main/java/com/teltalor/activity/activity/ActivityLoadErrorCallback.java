package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class ActivityLoadErrorCallback implements w {

    final ActivityUpdateActivity activity;

    ActivityLoadErrorCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {

    }
}

package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class UpdateErrorCallback implements w {

    final ActivityUpdateActivity activity;

    UpdateErrorCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {

    }
}

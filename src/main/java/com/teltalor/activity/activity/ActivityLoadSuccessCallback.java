package com.teltalor.activity.activity;

import com.a.a.x;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ActivityLoadSuccessCallback implements x<ArrayList<Activity2>> {

    final ActivityUpdateActivity activity;

    ActivityLoadSuccessCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<Activity2> response) {
        // The model is stored before the form is filled. An empty response throws here.
        activity.activityInfo = response.get(0);
        activity.showActivityInfo();
    }
}

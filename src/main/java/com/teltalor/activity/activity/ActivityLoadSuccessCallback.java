/*
 * Volley success listener that stores the first returned Activity2 as
 * ActivityUpdateActivity.activityInfo and then calls showActivityInfo.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ActivityLoadSuccessCallback implements Response.Listener<ArrayList<Activity2>> {

    final ActivityUpdateActivity activity;

    ActivityLoadSuccessCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {
        // An empty response list throws IndexOutOfBoundsException before anything is shown.
        activity.activityInfo = response.get(0);
        activity.showActivityInfo();
    }
}

/*
 * Volley success listener that stores the first returned Activity2 on ActivityPersonalActivity,
 * passes it to the page's filter, then adds a non-selectable list header built from it.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ActivityInfoLoadCallback implements Response.Listener<ArrayList<Activity2>> {

    final ActivityPersonalActivity activity;

    ActivityInfoLoadCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {
        // Only index 0 is read, so an empty response list throws IndexOutOfBoundsException here.
        activity.activity = response.get(0);
        activity.filter.setActivity(activity.activity);

        activity.listView.addHeaderView(activity.createHeaderView(), null, false);
    }
}

/*
 * Stores the first Activity2 of the reply in the share screen's activity field. Nothing else is
 * updated, and an empty list throws at get(0).
 */
package com.teltalor.activity.activity;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

class FindTogetherLoadCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    final ActivityShareActivity activity;

    FindTogetherLoadCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> data) {
        activity.activity = data.get(0);
    }
}

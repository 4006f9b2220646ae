/*
 * Success listener for personal-screen requests whose response needs no handling; the returned
 * integer list is ignored.
 */
package com.teltalor.activity.activity;

import java.util.ArrayList;

class IgnoreIntegerCallback implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final ActivityPersonalActivity activity;

    IgnoreIntegerCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Integer> s) {

    }
}

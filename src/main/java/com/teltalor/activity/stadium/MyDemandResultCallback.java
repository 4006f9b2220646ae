/*
 * Stores the fetched demands on the activity and either attaches a new adapter to the list or,
 * when none came back, hides the list and shows the no-result text.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.adapter.StadiumDemandAdapter;

import java.util.ArrayList;

class MyDemandResultCallback implements Response.Listener<Object> {
    final MyDemandActivity activity;

    MyDemandResultCallback(MyDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.demands = (ArrayList) o;
        if (activity.demands.size() != 0) {
            // A fresh adapter is built for each non-empty response instead of refreshing an
            // existing one.
            activity.demandAdapter = new StadiumDemandAdapter(activity, activity.demands);
            activity.demandList.setAdapter(activity.demandAdapter);
        } else {
            activity.demandList.setVisibility(View.GONE);
            activity.noResultText.setVisibility(View.VISIBLE);
        }
    }
}

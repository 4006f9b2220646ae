/*
 * Stores the first Activity2 in the result as the activity's topic and then calls f.
 */
package com.teltalor.activity.square;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class TopicResponseListener implements Response.Listener<ArrayList<Activity2>> {

    final TopicsDetailsActivity activity;

    TopicResponseListener(TopicsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> result) {
        // Only index 0 is used, and any further items in the result are ignored.
        activity.topic = result.get(0);
        activity.f();
    }
}

/*
 * Volley listener for refreshing the first tab. It replaces signList with the response, resets
 * signPage to 2, mirrors the list into displayed and notifies the adapter.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class UserActivityFirstTabCallback implements Response.Listener<ArrayList<Activity2>> {

    final UserActivityActivity activity;

    UserActivityFirstTabCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {

        activity.signPage = 2;
        activity.signList.clear();
        activity.signList.addAll(response);
        activity.displayed.clear();
        activity.displayed.addAll(activity.signList);
        activity.adapter.notifyDataSetChanged();
        // A short page, for example 7 items with pageSize 20, stops further loading. A full page
        // of exactly pageSize keeps loading open.
        if (response.size() < activity.pageSize) {

            activity.listView.setNoMoreData();

        }
        activity.listView.stopRefresh(new Date());

    }
}

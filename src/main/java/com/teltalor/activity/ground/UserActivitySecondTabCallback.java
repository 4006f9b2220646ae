/*
 * Volley listener for refreshing the second tab, which uses createList and createPage. The list is
 * replaced by the response, createPage resets to 2, displayed mirrors createList and the adapter
 * is notified.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class UserActivitySecondTabCallback implements Response.Listener<ArrayList<Activity2>> {

    final UserActivityActivity activity;

    UserActivitySecondTabCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {

        activity.createPage = 2;
        activity.createList.clear();
        activity.createList.addAll(response);
        activity.displayed.clear();
        activity.displayed.addAll(activity.createList);
        activity.adapter.notifyDataSetChanged();
        // For example, with pageSize 10, 10 items leave more loading possible, while 9 items call
        // setNoMoreData.
        if (response.size() < activity.pageSize) {

            activity.listView.setNoMoreData();

        }
        activity.listView.stopRefresh(new Date());

    }
}

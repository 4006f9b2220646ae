/*
 * Volley listener for loading more on the second tab. createPage goes up by one and the response
 * is appended to createList. displayed is rebuilt from all of createList, and fewer than pageSize
 * items marks the end.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class UserActivitySecondTabMoreCallback implements Response.Listener<ArrayList<Activity2>> {

    final UserActivityActivity activity;

    UserActivitySecondTabMoreCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {

        activity.createPage++;
        activity.createList.addAll(response);
        activity.displayed.clear();
        activity.displayed.addAll(activity.createList);
        activity.adapter.notifyDataSetChanged();
        if (response.size() < activity.pageSize) {

            activity.listView.setNoMoreData();

        }
        activity.listView.stopLoadMore();

    }
}

/*
 * Volley listener for loading more on the first tab. signPage goes up by one, even for an empty
 * page, and the response is appended to signList. displayed is rebuilt from the whole list, and a
 * page shorter than pageSize marks the end.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class UserActivityFirstTabMoreCallback implements Response.Listener<ArrayList<Activity2>> {

    final UserActivityActivity activity;

    UserActivityFirstTabMoreCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {

        activity.signPage++;
        activity.signList.addAll(response);
        activity.displayed.clear();
        activity.displayed.addAll(activity.signList);
        activity.adapter.notifyDataSetChanged();
        if (response.size() < activity.pageSize) {

            activity.listView.setNoMoreData();

        }
        activity.listView.stopLoadMore();

    }
}

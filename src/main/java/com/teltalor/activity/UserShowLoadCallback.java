/*
 * Volley listener for the first page of a user's shows. It replaces the list contents, resets
 * paging, sets the list's end state from the page size and dismisses the loading dialog. An empty
 * page swaps the list for a message that differs when the viewed user is the signed-in one.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.model.Feed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Fills the list with the first page of shows
 */
class UserShowLoadCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final UserShowActivity activity;

    UserShowLoadCallback(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> response) {
        activity.showList.clear();
        // pageIndex becomes 2 here; UserShowMoreCallback adds 1 per appended page, so two more
        // pages make it 4.
        activity.pageIndex = 2;
        activity.listView.setVisibility(View.VISIBLE);
        activity.noDataView.setVisibility(View.GONE);

        // Three cases by count: 0 feeds shows the message, 12 feeds calls c(), and 20 or more
        // enables pull loading with the activity as listener.
        if(response.size() == 0) {
            activity.listView.setVisibility(View.GONE);
            activity.noDataView.setVisibility(View.VISIBLE);

            if(activity.dao.getUserId() == activity.userId)
                activity.noDataView.setText("你还没有发布过运动SHOW");
            else
                activity.noDataView.setText("TA还没有发布过运动SHOW");
        } else if(response.size() < 20) {
            activity.listView.c();
        } else {
            activity.listView.setPullLoadEnable(activity);
        }

        activity.showList.addAll(response);
        activity.listView.a(new Date());
        activity.adapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();
    }
}

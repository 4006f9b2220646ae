/*
 * Volley listener for a later page of a user's shows. It advances pageIndex, appends the feeds,
 * shows the list, calls d() and redraws the adapter.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.model.Feed;

import java.util.ArrayList;

/**
 * Appends the next page of shows
 */
class UserShowMoreCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final UserShowActivity activity;

    UserShowMoreCallback(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> response) {
        activity.pageIndex++;

        // A page of under 20 feeds, such as 7 or even 0, calls c(); pageIndex has already
        // advanced.
        if(response.size() < 20)
            activity.listView.c();

        activity.showList.addAll(response);
        activity.listView.setVisibility(View.VISIBLE);
        activity.listView.d();
        activity.adapter.notifyDataSetChanged();
    }
}

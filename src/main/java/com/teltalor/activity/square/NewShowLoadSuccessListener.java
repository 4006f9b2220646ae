/*
 * Appends a page of feeds to NewShowActivity's shows, increments page, makes the list visible and
 * notifies the adapter.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.model.Feed;

import java.util.ArrayList;

class NewShowLoadSuccessListener implements com.android.volley.Response.Listener<ArrayList<Feed>> {
	final NewShowActivity activity;

	NewShowLoadSuccessListener(NewShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Feed> response) {
		activity.page++;
		// A page under 20 items, such as 12, calls listView.c(); exactly 20 does not.
		if (response.size() < 20) {
			activity.listView.c();
		}
		activity.shows.addAll(response);
		activity.listView.setVisibility(View.VISIBLE);
		activity.listView.d();
		activity.adapter.notifyDataSetChanged();
	}
}

/*
 * Appends a home load-more page and updates the list; page advances only here, on success.
 */
package com.teltalor.activity;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

class NewHomeLoadMoreSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final NewHomeActivity activity;

	NewHomeLoadMoreSuccessListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> response) {
		activity.page++;
		activity.activities.addAll(response);
		// Fewer than 9 items is taken as the last page and calls c(), e.g. 7 items; 9 or more
		// skips it.
		if (response.size() < 9) {
			NewHomeActivity.listView.c();
		}
		activity.adapter.notifyDataSetChanged();
		NewHomeActivity.listView.d();
	}
}

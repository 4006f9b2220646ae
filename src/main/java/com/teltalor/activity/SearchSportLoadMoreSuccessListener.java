/*
 * Appends a page of sport search results and advances pageIndex; it runs only after a successful
 * load-more.
 */
package com.teltalor.activity;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

class SearchSportLoadMoreSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final SearchSportActivity activity;

	SearchSportLoadMoreSuccessListener(SearchSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> response) {
		activity.pageIndex++;
		activity.activities.addAll(response);
		activity.adapter.notifyDataSetChanged();
		// A short page calls c(), e.g. 8 items when pageSize is 10; a full page skips it.
		if (response.size() < activity.pageSize) {
			activity.listView.c();
		}
		activity.listView.d();
	}
}

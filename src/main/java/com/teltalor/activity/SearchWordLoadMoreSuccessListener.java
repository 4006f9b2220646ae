/*
 * Appends a page of word-search results and advances pageIndex; it runs only on success.
 */
package com.teltalor.activity;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

class SearchWordLoadMoreSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final SearchWordActivity activity;

	SearchWordLoadMoreSuccessListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> response) {
		activity.pageIndex++;
		activity.activities.addAll(response);
		activity.adapter.notifyDataSetChanged();
		// A short page calls c(), e.g. 5 items when pageSize is 10; a full page skips it.
		if (response.size() < activity.pageSize) {
			activity.resultList.c();
		}
	}
}

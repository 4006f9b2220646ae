/*
 * Applies a fresh sport search result. It toggles between the list and a city-has-no-activities
 * message, replaces the list content, restarts paging, and sets load-more from the page size.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class SearchSportLoadSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final SearchSportActivity activity;

	SearchSportLoadSuccessListener(SearchSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> activities) {
		if (activities.size() == 0) {
			activity.noActivitiesView.setVisibility(View.VISIBLE);
			activity.noActivitiesView.setText("当前城市暂无对应的活动");
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.noActivitiesView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		// The list is cleared and refilled even when empty, and pageIndex goes back to 2, so the
		// counter that SearchSportLoadMoreSuccessListener advances starts over after page 1.
		activity.activities.clear();
		activity.pageIndex = 2;
		activity.activities.addAll(activities);
		activity.adapter.notifyDataSetChanged();
		activity.listView.a(new Date());
		// A short first page calls c(); a full one enables pull-to-load with the activity as
		// listener.
		if (activities.size() < activity.pageSize) {
			activity.listView.c();
		} else {
			activity.listView
					.setPullLoadEnable(activity);
		}
	}
}

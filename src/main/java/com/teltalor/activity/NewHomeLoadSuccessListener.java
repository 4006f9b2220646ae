/*
 * Applies a fresh home activity list. A non-empty response replaces the shown activities and sets
 * page and load-more from its size; an empty one swaps in the no-activities view. The loading
 * dialog closes either way.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class NewHomeLoadSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final NewHomeActivity activity;

	NewHomeLoadSuccessListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> activities) {
		// An empty response leaves the old activities in the list, only hidden.
		if (activities.size() > 0) {
			NewHomeActivity.listView.setVisibility(View.VISIBLE);
			activity.noActivitiesView.setVisibility(View.GONE);
			activity.activities.clear();
			activity.activities.addAll(activities);
			// More than 9 items enables pull-to-load and sets page to 2, e.g. 10 items; 9 or fewer
			// sets page 1 and calls c(). This threshold differs from load-more's check of fewer
			// than 9.
			if (activity.activities.size() > 9) {
				NewHomeActivity.listView.setPullLoadEnable(activity);
				activity.page = 2;
			} else {
				activity.page = 1;
				NewHomeActivity.listView.c();
			}
			NewHomeActivity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		} else {
			NewHomeActivity.listView.setVisibility(View.GONE);
			activity.noActivitiesView.setVisibility(View.VISIBLE);
		}
		NewHomeActivity.listView.a(new Date());
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
	}
}

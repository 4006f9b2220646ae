/*
 * Handles a successful first-page load of activities for UserActivityActivity. An empty reply
 * swaps the list for the empty layout. Otherwise it replaces the shown items, sets signPage to 2
 * for ActivitiesMoreCallback to advance, and turns pull-to-load on or off by page size.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class ActivitiesLoadCallback implements Response.Listener<ArrayList<Activity2>> {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	ActivitiesLoadCallback(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Activity2> result) {
		if (result.size() == 0) {
			activity.listView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.displayed.clear();
			activity.displayed.addAll(result);
			activity.signPage = 2;
			activity.adapter.notifyDataSetChanged();
			// A page under 20 is the last one: 13 items disable pull-load, while 20 enable it with
			// the activity as listener.
			if (result.size() < 20) {
				activity.listView.disablePullLoad();
			} else {
				activity.listView.setPullLoadEnable(activity);
			}
		}
		// Runs on both branches, so the refresh header always stops.
		activity.listView.stopRefresh(new Date());
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}

/*
 * Appends a further page of activities to UserActivityActivity's list, advances signPage by one,
 * refreshes the adapter and ends the load-more footer.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ActivitiesMoreCallback implements Response.Listener<ArrayList<Activity2>> {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	ActivitiesMoreCallback(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Activity2> result) {
		activity.displayed.addAll(result);
		activity.signPage++;
		activity.adapter.notifyDataSetChanged();
		// A short page, for example 7 items, is the last one and disables pull-load; a full 20
		// leaves it on.
		if (result.size() < 20) {
			activity.listView.disablePullLoad();
		}
		activity.listView.stopLoadMore();
	}
}

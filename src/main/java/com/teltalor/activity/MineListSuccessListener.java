package com.teltalor.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class MineListSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final MineActivity activity;

	MineListSuccessListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> response) {
		// firstPage is static and shared by all instances; from 1 it becomes 2, and trades page 2
		// is requested with the activities page just loaded.
		MineActivity.firstPage++;
		activity.joinedActivitiesSnapshot.clear();
		activity.joinedActivities.clear();
		activity.myActivities.addAll(response);
		activity.joinedActivities.addAll(response);
		activity.executeRequest(ApiRequests.getTrades(MineActivity.firstPage,
				MineActivity.pageSize, new MineLoadMoreSuccessListener(
						this),
				new MineLoadMoreErrorListener(this)));
	}
}

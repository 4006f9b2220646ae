/*
 * Starts a mine-screen refresh. With the activities response it resets the static page counter to
 * 1, clears all five lists, and refills the activity lists and friend records from dao. It then
 * requests trades page 1, whose callbacks build the adapter.
 */
package com.teltalor.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class MineRefreshSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final MineActivity activity;

	MineRefreshSuccessListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> response) {
		MineActivity.firstPage = 1;
		activity.myActivities.clear();
		activity.userRecords.clear();
		// The snapshots are cleared here but refilled only by MineRefreshDataListener, so they
		// stay empty if the trades request fails.
		activity.myActivitiesSnapshot.clear();
		activity.joinedActivities.clear();
		activity.joinedActivitiesSnapshot.clear();
		activity.myActivities.addAll(response);
		activity.joinedActivities.addAll(response);
		// Friend records come from dao sorted by getFriendsByTime, not from the network response.
		activity.userRecords.addAll(activity.dao.getFriendsByTime());
		activity.executeRequest(ApiRequests.getTrades(1,
				MineActivity.pageSize, new MineRefreshDataListener(
						this),
				new MineRefreshErrorListener(this)));
	}
}

/*
 * When a refresh's trades request fails, the screen is still built from what
 * MineRefreshSuccessListener loaded: a new MineAdapter over the refilled activity and friend
 * lists, with the snapshots left empty.
 */
package com.teltalor.activity;

import com.teltalor.adapter.MineAdapter;

import java.util.Date;

class MineRefreshErrorListener implements com.android.volley.Response.ErrorListener {
	final MineRefreshSuccessListener listener;

	MineRefreshErrorListener(MineRefreshSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		listener.activity.adapter = new MineAdapter(listener.activity,
				listener.activity.myActivities, listener.activity.userRecords,
				listener.activity.myActivitiesSnapshot,
				listener.activity.listView, listener.activity.joinedActivities,
				listener.activity.joinedActivitiesSnapshot);
		listener.activity.listView.setAdapter(listener.activity.adapter);
		// Unlike the success path, c() is called here without any page-size check.
		listener.activity.listView.c();
		listener.activity.listView.a(new Date());
		if (listener.activity.loadingDialog.isShowing())
			listener.activity.loadingDialog.dismiss();
	}
}

/*
 * Finishes a mine-screen refresh once trades page 1 arrives. The trades go into both snapshot
 * lists, a new MineAdapter is built over all five lists and attached, and the loading dialog
 * closes.
 */
package com.teltalor.activity;

import com.teltalor.adapter.MineAdapter;
import com.teltalor.model.Payment;

import java.util.ArrayList;
import java.util.Date;

class MineRefreshDataListener implements
		com.android.volley.Response.Listener<ArrayList<Payment>> {
	final MineRefreshSuccessListener listener;

	MineRefreshDataListener(MineRefreshSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(ArrayList<Payment> response) {
		listener.activity.myActivitiesSnapshot.addAll(response);
		listener.activity.joinedActivitiesSnapshot.addAll(response);
		// A new adapter is built instead of notifying the old one, so it binds the lists that
		// MineRefreshSuccessListener has just cleared and refilled.
		listener.activity.adapter = new MineAdapter(listener.activity,
				listener.activity.myActivities, listener.activity.userRecords,
				listener.activity.myActivitiesSnapshot,
				listener.activity.listView, listener.activity.joinedActivities,
				listener.activity.joinedActivitiesSnapshot);
		listener.activity.listView.setAdapter(listener.activity.adapter);
		// Fewer than 20 trades calls c(); 20 or more enables pull-to-load with the activity as
		// listener, e.g. 20 items turns it on.
		if (response.size() < 20) {
			listener.activity.listView.c();
		} else {
			listener.activity.listView
					.setPullLoadEnable(listener.activity);
		}
		listener.activity.listView.a(new Date());
		if (listener.activity.loadingDialog.isShowing())
			listener.activity.loadingDialog.dismiss();
	}
}

/*
 * Appends a trades page that was fetched after MineListSuccessListener to both snapshot lists,
 * then calls e() and refreshes the adapter.
 */
package com.teltalor.activity;

import com.teltalor.model.Payment;

import java.util.ArrayList;

class MineLoadMoreSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Payment>> {
	final MineListSuccessListener listener;

	MineLoadMoreSuccessListener(MineListSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(ArrayList<Payment> response) {
		listener.activity.myActivitiesSnapshot.addAll(response);
		listener.activity.joinedActivitiesSnapshot.addAll(response);
		listener.activity.listView.e();
		listener.activity.adapter.notifyDataSetChanged();
		// A page of fewer than 20 items is taken as the last one and calls c(), e.g. 13 items;
		// exactly 20 skips it.
		if (response.size() < 20) {
			listener.activity.listView.c();
		}
	}
}

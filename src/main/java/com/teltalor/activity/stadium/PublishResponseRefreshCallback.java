/*
 * Replaces the inquiry list with the page returned by a refresh, stamps the refresh time and
 * dismisses the loading dialog if it is showing.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.Reservation;

import java.util.Date;
import java.util.List;

class PublishResponseRefreshCallback implements Response.Listener<Object> {
	final PublishResponseActivity activity;

	PublishResponseRefreshCallback(PublishResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		List<Reservation> orders = (List<Reservation>) result;

		// A short page marks the end even on refresh: with pageSize 10, receiving 3 items calls
		// setNoMore.
		if (orders.size() < activity.pageSize) activity.inquiryList.setNoMore();

		// Unlike the load callback, which increments pageIndex, this resets it to 0.
		activity.pageIndex = 0;
		activity.items.clear();
		activity.inquiryList.setRefreshTime(new Date());

		activity.items.addAll(orders);

		activity.adapter.notifyDataSetChanged();
		if (activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}
}

/*
 * Appends the next page of reservations to the inquiry list, advances pageIndex by one and
 * refreshes the adapter.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.Reservation;

import java.util.List;

class PublishResponseLoadCallback implements Response.Listener<Object> {
	final PublishResponseActivity activity;

	PublishResponseLoadCallback(PublishResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.pageIndex++;

		List<Reservation> orders = (List<Reservation>) result;

		// A page shorter than pageSize counts as the last one: with pageSize 10, receiving 7 items
		// calls setNoMore, while receiving 10 leaves paging open.
		if (orders.size() < activity.pageSize) activity.inquiryList.setNoMore();
		activity.items.addAll(orders);
		activity.inquiryList.stopLoading();
		activity.adapter.notifyDataSetChanged();
	}
}

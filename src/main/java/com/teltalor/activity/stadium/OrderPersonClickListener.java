/*
 * Opens the personal-info screen for the order's user when clicked, passing that user's id as the
 * userId extra.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Order;

class OrderPersonClickListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	final Order order;

	OrderPersonClickListener(OrderDetailsActivity activity, Order order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// The order is fixed at construction, so the user opened is always the one from that
		// order.
		activity.startActivity(new Intent(activity, PersonalInfoActivity.class).putExtra("userId", order.getUser().getId()));
	}
}

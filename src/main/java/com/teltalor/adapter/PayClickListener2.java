package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Reservation;

/**
 * Click handler for the pay control. It requests payment info for this reservation's order, and a
 * successful reply starts the Alipay flow.
 */
class PayClickListener2 implements View.OnClickListener {

	final Reservation order;
	final OrderListAdapter adapter;

	PayClickListener2(OrderListAdapter adapter, Reservation r) {
		this.adapter = adapter;
		this.order = r;
	}

	@Override
	public void onClick(View v) {

		// Send payment request to get alipay order info
		DzApplication.addRequest(ApiRequests.payOrder(order.getOrder().getId(),
				new OrderInfoCallback(this), new OrderErrorCallback2(this)));

	}
}

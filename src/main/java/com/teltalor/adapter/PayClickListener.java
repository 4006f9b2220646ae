/*
 * Bound to each payable row. A click queues an ApiRequests.payOrder request for the order's id.
 * Success goes to PayOrderCallback and failure to OrderErrorCallback, and both keep this listener
 * to reach the adapter.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Order;

/*
 *方便在申明一个 View.OnClickListener
 */
class PayClickListener implements View.OnClickListener {
	final PendingOrderAdapter adapter;
	final Order order;

	PayClickListener(PendingOrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		DzApplication.addRequest(ApiRequests.payOrder(order.getId(),
				new PayOrderCallback(this), new OrderErrorCallback(this)));
	}
}

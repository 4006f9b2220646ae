/*
 * Casts the payment-order reply to an order, reads its Alipay string and starts a new thread to
 * run the payment with it.
 */
package com.teltalor.adapter;

import com.android.volley.Response;
import com.teltalor.model.Order;

class OrderInfoCallback implements Response.Listener<Object> {
	final PayClickListener2 clickListener;

	OrderInfoCallback(PayClickListener2 listener) {
		clickListener = listener;
	}

	@Override
	public void onResponse(final Object response) {
		final Order order = (Order) response;
		final String payInfo = order.getAlipayString();

		new PayThread(this, payInfo).start();
	}
}

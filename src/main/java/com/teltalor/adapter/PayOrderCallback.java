/*
 * Runs when the payOrder request succeeds. It casts the response to Order and starts an
 * AlipayThread with the order's alipay string, so a response of any other type throws here.
 */
package com.teltalor.adapter;

import com.teltalor.model.Order;

class PayOrderCallback implements com.android.volley.Response.Listener<Object> {
	final PayClickListener clickListener;

	PayOrderCallback(PayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResponse(Object response) {
		Order order = (Order) response;
		String orderInfo = order.getAlipayString();
		Thread paythread = new AlipayThread(this, orderInfo);
		paythread.start();
	}
}

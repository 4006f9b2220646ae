package com.teltalor.adapter;

import com.teltalor.model.Order;

/**
 * The response must be an Order; its Alipay string is paid on a new thread because PayTask.pay
 * blocks.
 */
class PayOrderCallback implements com.a.a.x<Object> {
	final PayClickListener clickListener;

	PayOrderCallback(PayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void a(Object response) {
		Order order = (Order) response;
		String orderInfo = order.getAlipayString();
		Thread paythread = new AlipayThread(this, orderInfo);
		paythread.start();
	}
}

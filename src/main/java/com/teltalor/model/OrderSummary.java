package com.teltalor.model;

public class OrderSummary {

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "order_num")
	private OrderCounts orderNum;

	/**
	 * Returns null until orderNum is set, so check it before reading its counts.
	 */
	public OrderCounts getOrderNum() {
		return this.orderNum;
	}

}

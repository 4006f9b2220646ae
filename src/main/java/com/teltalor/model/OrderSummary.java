/*
 * Wraps the nested order_num object, parsed into OrderCounts; it is null when that key is absent.
 */
package com.teltalor.model;

public class OrderSummary {

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("order_num")
	private OrderCounts orderNum;

	public OrderCounts getOrderNum() {
		return this.orderNum;
	}

}

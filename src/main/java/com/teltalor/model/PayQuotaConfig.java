package com.teltalor.model;

/**
 * Both values are plain ints kept as received; no range is enforced here.
 */
public class PayQuotaConfig {

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "max_pay_quantity_enable")
	private int maxPayQuantityEnable;

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "pay_quantity_enable")
	private int payQuantityEnable;

	public int getMaxPayQuantityEnable() {
		return this.maxPayQuantityEnable;
	}

	public int getPayQuantityEnable() {
		return this.payQuantityEnable;
	}

}

/*
 * Holds two int settings read from max_pay_quantity_enable and pay_quantity_enable. Both have
 * getters only, are left out of output, and stay 0 when their key is missing.
 */
package com.teltalor.model;

public class PayQuotaConfig {

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("max_pay_quantity_enable")
	private int maxPayQuantityEnable;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("pay_quantity_enable")
	private int payQuantityEnable;

	public int getMaxPayQuantityEnable() {
		return this.maxPayQuantityEnable;
	}

	public int getPayQuantityEnable() {
		return this.payQuantityEnable;
	}

}

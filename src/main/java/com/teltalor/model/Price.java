/*
 * Wraps a single price value that Gson reads from and writes to JSON.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {
	@SerializedName("price")
	@Expose
	private double price;
	
	public double getPrice() {
		return price;
	}
}

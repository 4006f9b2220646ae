package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * A double, so values like 0.1 are not exact in binary.
 */
public class Price {
	@b_2(a = "price")
	@a_2
	private double price;
	
	public double getPrice() {
		return price;
	}
}

package com.teltalor.model;

/**
 * Maps the b_2 values "0", "1" and "2" to firstCount, secondCount and thirdCount, in that order.
 */
public class OrderCounts {

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "0")
	private int firstCount;

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "1")
	private int secondCount;

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "2")
	private int thirdCount;

	public int getFirstCount() {
		return firstCount;
	}

	public int getSecondCount() {
		return secondCount;
	}

	public int getThirdCount() {
		return thirdCount;
	}

}

/*
 * Reads a JSON object keyed by digit strings into three int counts. A key missing from the object
 * leaves its count at 0, and Gson skips any other keys. All three fields are serialize=false, so
 * output from @Expose-aware Gson holds none of them.
 */
package com.teltalor.model;

/**
 * Maps the @SerializedName values "0", "1" and "2" to firstCount, secondCount and thirdCount, in that order.
 */
public class OrderCounts {

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("0")
	private int firstCount;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("1")
	private int secondCount;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("2")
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

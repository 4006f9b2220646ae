/*
 * Supplies wheel labels for every integer from minValue to maxValue inclusive, formatted with the
 * given pattern or as plain digits when the pattern is null.
 */
package com.teltalor.adapter;

import android.content.Context;

import antistatic.spinnerwheel.a.b_2;

public class RangeWheelAdapter extends b_2 {
	private int minValue;
	private int maxValue;
	private String format;

	public RangeWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int a() {
		// The count is inclusive: minValue 1 and maxValue 12 give 12 entries, with b(0) returning
		// "1" and b(11) returning "12".
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence b(int index) {
		if (index >= 0 && index < a()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}
}

/*
 * Supplies wheel labels for six consecutive integers starting at startValue. Each label uses the
 * given format string, or plain digits when the format is null.
 */
package com.teltalor.adapter;

import android.content.Context;

import antistatic.spinnerwheel.a.b_2;

public class FixedCountWheelAdapter extends b_2 {

	private int startValue;
	private int limit;
	private String format;
	
	public FixedCountWheelAdapter(Context context, int startValue, int limit, String format) {
		super(context);
    	this.startValue = startValue;
        this.limit = limit;
        this.format = format;
    }
	
    @Override
    public int a() {
        return 6;
    }

    @Override
    protected CharSequence b(int index) {
        // Indexes outside 0..5 give null. For example, startValue 10 maps index 0 to "10" and
        // index 5 to "15", and a format of "%02d" with startValue 3 turns index 0 into "03".
        if (index >= 0 && index < a()) {
        	int value = startValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

}

/*
 * Reads the count through getNum and writes the new value into the picker's editText as decimal
 * text.
 */
package com.teltalor.view;

import android.view.View;

/**
 * Default minus button of NumPickEditText: lowers the count by one, stopping at 1, the count the
 * picker starts with.
 */
class NumMinusListener implements View.OnClickListener {
	final NumPickEditText picker;

	NumMinusListener(NumPickEditText picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// At 1 or below a click changes nothing.
		if (picker.getNum() > 1)
			picker.editText.setText(String.valueOf(picker.getNum() - 1));
	}
}

/*
 * Reads the count through getNum and writes it plus one into the picker's editText; no upper limit
 * is checked here.
 */
package com.teltalor.view;

import android.view.View;

/**
 * Default plus button of NumPickEditText: raises the count by one. Screens that need a price or
 * bound put their own listener in its place.
 */
class NumPlusListener implements View.OnClickListener {
	final NumPickEditText picker;

	NumPlusListener(NumPickEditText picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.editText.setText(String.valueOf(picker.getNum() + 1));
	}
}

/*
 * Parses the quantity box after each edit into CostDialog.count, then writes price times count to
 * costText with two decimals.
 */
package com.teltalor.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cost dialog's count in step with the number its quantity box shows, typed or set by
 * the increment and decrement listeners, and redraws the total. Text that is not a number leaves
 * count at its last number.
 */
class CountTextWatcher implements TextWatcher {
	final CostDialog dialog;

	CountTextWatcher(CostDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// For example, price 12.5 and text "3" give count 3 and the cost text 37.50. Empty
			// text or a number beyond the int range also throws here, so the total stays as it
			// was.
			dialog.count = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			return;
		}
		dialog.costText.setText(String.format("%.2f", dialog.price * dialog.count));
	}
}

/*
 * Plus-button handler for CostDialog's picker. It raises count by one, with no upper limit here,
 * and refreshes the picker text and the price views.
 */
package com.teltalor.view.dialog;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
	final CostDialog dialog;

	IncrementClickListener(CostDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.count++;
		dialog.numberPicker.editText.setText(""+ dialog.count);
		if (dialog.price == 0) {
			dialog.costText.setVisibility(View.GONE);
			dialog.costYuanText.setVisibility(View.GONE);
			dialog.freeText.setVisibility(View.VISIBLE);
		} else {
			dialog.costText.setVisibility(View.VISIBLE);
			dialog.costYuanText.setVisibility(View.VISIBLE);
			dialog.freeText.setVisibility(View.GONE);
			// The total is price times the new count to two decimals; for example, 9.9 times 3
			// shows 29.70.
			dialog.costText.setText(String.format("%.2f", dialog.price* dialog.count));
		}
	}
}

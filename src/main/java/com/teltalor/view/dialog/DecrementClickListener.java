/*
 * Minus-button handler for CostDialog's picker. It lowers count by one while count is above
 * minCount, then refreshes the picker text and the cost or free views.
 */
package com.teltalor.view.dialog;

import android.view.View;
import android.widget.Toast;

class DecrementClickListener implements View.OnClickListener {
	final CostDialog dialog;

	DecrementClickListener(CostDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// When count equals minCount, count stays unchanged and a toast is shown instead; for
		// example, min 2 and count 2 shows the toast.
		if (dialog.count > dialog.minCount) {
			dialog.count--;
			dialog.numberPicker.editText.setText(""+ dialog.count);
			if (dialog.price == 0) {
				dialog.costText.setVisibility(View.GONE);
				dialog.costYuanText.setVisibility(View.GONE);
				dialog.freeText.setVisibility(View.VISIBLE);
			} else {
				dialog.costText.setVisibility(View.VISIBLE);
				dialog.costYuanText.setVisibility(View.VISIBLE);
				dialog.freeText.setVisibility(View.GONE);
				dialog.costText.setText(String.format("%.2f", dialog.price* dialog.count));
			}
		} else {
			Toast.makeText(dialog.context, "不能小于最小起订数", Toast.LENGTH_SHORT).show();
		}
	}
}

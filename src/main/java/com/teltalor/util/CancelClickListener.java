/*
 * Click handler for the update dialog's cancel view; it closes the dialog held by the given
 * UpdateChecker.
 */
package com.teltalor.util;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final UpdateChecker updateChecker;

	CancelClickListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(View v) {
		updateChecker.updateDialog.cancel();
	}
};

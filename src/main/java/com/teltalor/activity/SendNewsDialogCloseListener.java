/*
 * Confirm action for a dialog on the send-news screen: confirming finishes the activity.
 */
package com.teltalor.activity;

import com.teltalor.view.dialog.ConfirmAction;

class SendNewsDialogCloseListener implements ConfirmAction {
	final SendNewsActivity activity;

	SendNewsDialogCloseListener(SendNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

}

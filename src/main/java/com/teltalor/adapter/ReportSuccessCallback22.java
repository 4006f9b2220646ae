/*
 * Confirm handler for the second report notice dialog. Its onConfirm body is empty, so no action
 * follows.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ConfirmCallback;

class ReportSuccessCallback22 implements ConfirmCallback {
	final ReportShowDialogCallback2 listener;

	ReportSuccessCallback22(ReportShowDialogCallback2 listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
	}
}

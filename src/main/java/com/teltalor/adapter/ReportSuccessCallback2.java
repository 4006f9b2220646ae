/*
 * Confirm handler for the report notice dialog. onConfirm is empty, so confirming does nothing
 * further here.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ConfirmCallback;

class ReportSuccessCallback2 implements ConfirmCallback {
	final ReportShowDialogCallback listener;

	ReportSuccessCallback2(ReportShowDialogCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
	}
}

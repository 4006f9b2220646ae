/*
 * Confirm callback for the report notice dialog; onConfirm is empty, so confirming runs no code
 * here.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ConfirmCallback;

final class ReportSuccessCallback implements ConfirmCallback {
    final ReportDialogCallback owner;

    ReportSuccessCallback(ReportDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
    }
}

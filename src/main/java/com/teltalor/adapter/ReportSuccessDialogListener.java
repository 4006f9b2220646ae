/*
 * Confirm callback for the notice dialog shown after a report; its onConfirm does nothing.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ConfirmCallback;

class ReportSuccessDialogListener implements ConfirmCallback {
    private final ReportTopicMenuListener parent;

    ReportSuccessDialogListener(ReportTopicMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
    }
}

/*
 * Runs after the user confirms the resend dialog, and hands the message back to the adapter's
 * messageManager through processRecord.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ConfirmAction;

class ResendConfirmListener implements ConfirmAction {
    final ResendMessageClickListener parent;

    ResendConfirmListener(ResendMessageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.adapter.messageManager.processRecord(parent.user);
    }
}

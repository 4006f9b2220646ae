/*
 * Confirm action that finishes the news screen when its close dialog is confirmed; it holds
 * nothing but that activity.
 */
package com.teltalor.activity;

import com.teltalor.view.dialog.ConfirmAction;

/**
 * On close action listener
 */

class SendNewsCloseListener implements ConfirmAction {
    final SendNewsActivity activity;

    SendNewsCloseListener(SendNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

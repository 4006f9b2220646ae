/*
 * Confirm action for the show screen's close dialog; confirming finishes SendShowActivity, just as
 * ShowBackListener does.
 */
package com.teltalor.activity;

import com.teltalor.view.dialog.ConfirmAction;

/**
 * On close action listener
 */

class ShowCloseListener implements ConfirmAction {
    final SendShowActivity activity;

    ShowCloseListener(SendShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

/*
 * Confirm action for the show screen's back dialog; confirming finishes SendShowActivity, just as
 * ShowCloseListener does.
 */
package com.teltalor.activity;

import com.teltalor.view.dialog.ConfirmAction;

/**
 * On back action listener
 */

class ShowBackListener implements ConfirmAction {
    final SendShowActivity activity;

    ShowBackListener(SendShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

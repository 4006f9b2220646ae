/*
 * Confirm listener for the reset-mail dialog: on confirm it walks from ResetMailSentCallback
 * through its parent to the find-password screen and finishes it.
 */
package com.teltalor.activity.login;

import com.teltalor.view.dialog.ConfirmListener;

class FinishCallbackListener implements ConfirmListener {

    final ResetMailSentCallback parent;

    FinishCallbackListener(ResetMailSentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // The mail is on its way, so the find-password screen closes.
        parent.parent.activity.finish();
    }
}

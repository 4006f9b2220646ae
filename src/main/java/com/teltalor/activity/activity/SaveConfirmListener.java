/*
 * Confirm action of the save dialog that calls ActivityUpdateActivity.saveActivity and does
 * nothing else.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmListener;

class SaveConfirmListener implements ConfirmListener {

    final ActivityUpdateActivity activity;

    SaveConfirmListener(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.saveActivity();
    }
}

/*
 * Bound to one create screen at construction; the confirm dialog calls onConfirm, which only
 * finishes that screen.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmAction;

/**
 * Confirms leaving the create screen without submitting, as CancelEditListener does for the
 * update screen; nothing is saved.
 */
class CreateActivityFinishListener implements ConfirmAction {

    final ActivityCreateActivity activity;

    CreateActivityFinishListener(ActivityCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

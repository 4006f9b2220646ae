/*
 * A ConfirmCallback bound to one create screen at construction; the dialog that receives it
 * decides when onConfirm runs.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmCallback;

/**
 * Closes the create screen once the "提交成功" notice is confirmed.
 */
class CreateActivityDismissListener implements ConfirmCallback {

    final ActivityCreateActivity activity;

    CreateActivityDismissListener(ActivityCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

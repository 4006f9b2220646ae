/*
 * Confirm action of the cancel-edit dialog; finishes ActivityUpdateActivity and sends no save
 * request.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmListener;

// 修改取消编辑
class CancelEditListener implements ConfirmListener {

    final ActivityUpdateActivity activity;

    CancelEditListener(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}

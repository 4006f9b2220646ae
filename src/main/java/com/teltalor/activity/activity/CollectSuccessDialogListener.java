/*
 * Confirm handler for the first-collect notice. It records the confirmation in the dao, which
 * CollectCallback checks through isFirstSubscribed before showing the notice.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmCallback;

class CollectSuccessDialogListener implements ConfirmCallback {
    final CollectCallback collectCallback;

    CollectSuccessDialogListener(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }

    @Override
    public void onConfirm() {
        collectCallback.activity.dao.markFirstSubscribed();
    }
}

/*
 * Confirm callback for the notice dialog shown when a group search returns a null list; onConfirm
 * has no body.
 */
package com.teltalor.fragment;

import com.teltalor.view.dialog.ConfirmCallback;

class DialogDismissListener implements ConfirmCallback {
    final GroupSearchResultCallback owner;

    DialogDismissListener(GroupSearchResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
    }
}

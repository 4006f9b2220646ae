/*
 * Confirm callback for the notice dialog shown when a group search returns an empty list;
 * onConfirm has no body.
 */
package com.teltalor.fragment;

import com.teltalor.view.dialog.ConfirmCallback;

class DialogDismissCallback implements ConfirmCallback {
    final GroupSearchResultCallback owner;

    DialogDismissCallback(GroupSearchResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
    }
}

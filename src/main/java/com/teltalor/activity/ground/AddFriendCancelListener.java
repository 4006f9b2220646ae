/*
 * Finishes the held AddFriendFromMobileActivity when a dialog using this listener is cancelled, so
 * a cancel closes the whole screen.
 */
package com.teltalor.activity.ground;

import android.content.DialogInterface;

class AddFriendCancelListener implements DialogInterface.OnCancelListener {

    final AddFriendFromMobileActivity activity;

    AddFriendCancelListener(AddFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

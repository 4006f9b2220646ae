/*
 * Finishes FindFriendFromMobileActivity when its dialog is cancelled, so cancelling that dialog
 * also leaves the screen.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class FindFriendCancelListener implements DialogInterface.OnCancelListener {
    final FindFriendFromMobileActivity activity;

    FindFriendCancelListener(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

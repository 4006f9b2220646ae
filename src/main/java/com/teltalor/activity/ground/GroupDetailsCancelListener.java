/*
 * Finishes GroupDetailsActivity when a dialog using this listener is cancelled, closing the screen
 * together with the dialog.
 */
package com.teltalor.activity.ground;

import android.content.DialogInterface;

class GroupDetailsCancelListener implements DialogInterface.OnCancelListener {

    final GroupDetailsActivity activity;

    GroupDetailsCancelListener(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

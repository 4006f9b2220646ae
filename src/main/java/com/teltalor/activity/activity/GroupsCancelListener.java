/*
 * Finishes EventGroupsActivity when its dialog is cancelled, so dismissing that dialog also closes
 * the groups screen.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class GroupsCancelListener implements DialogInterface.OnCancelListener {
    final EventGroupsActivity activity;

    GroupsCancelListener(EventGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

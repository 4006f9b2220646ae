/*
 * Finishes EventListActivity when its dialog is cancelled, so dismissing that dialog also leaves
 * the list screen.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class EventListCancelListener implements DialogInterface.OnCancelListener {
    final EventListActivity activity;

    EventListCancelListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

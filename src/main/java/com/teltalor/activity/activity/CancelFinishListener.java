/*
 * Finishes ActivityPersonalActivity whenever the dialog it is registered on is cancelled, so
 * cancelling that dialog also leaves the screen.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {
    final ActivityPersonalActivity activity;

    CancelFinishListener(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}

/*
 * Dialog cancel listener that finishes the edit screen whenever the dialog it is registered on is
 * cancelled.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

class StadiumEditCancelListener implements DialogInterface.OnCancelListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditCancelListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

/*
 * Finishes StadiumNewActivity when a dialog it is attached to is cancelled, such as by the back
 * key.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

class StadiumNewCancelListener implements DialogInterface.OnCancelListener {
    final StadiumNewActivity activity;

    StadiumNewCancelListener(StadiumNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

/*
 * Finishes the stadium search activity when a dialog it is attached to is cancelled, such as by
 * the back key, instead of leaving the screen open.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

class StadiumInOrderSearchCancelListener implements DialogInterface.OnCancelListener {
    final StadiumInOrderSearchActivity activity;

    StadiumInOrderSearchCancelListener(StadiumInOrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

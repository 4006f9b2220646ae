/*
 * Closes cancelDialog and keeps the edit screen open; cancel(), unlike dismiss(), also runs any
 * OnCancelListener the dialog has.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumEditCancelDialogClickListener implements View.OnClickListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditCancelDialogClickListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.cancel();
    }
}

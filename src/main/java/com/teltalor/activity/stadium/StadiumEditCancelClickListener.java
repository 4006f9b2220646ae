/*
 * Click handler that finishes the edit screen and then cancels cancelDialog, leaving without
 * saving the pending edits.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumEditCancelClickListener implements View.OnClickListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditCancelClickListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.cancelDialog.cancel();
    }
}

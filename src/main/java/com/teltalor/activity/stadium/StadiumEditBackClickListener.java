/*
 * Passes a click on the edit screen's back view to onBackPressed, so it follows the activity's own
 * back handling.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumEditBackClickListener implements View.OnClickListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditBackClickListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

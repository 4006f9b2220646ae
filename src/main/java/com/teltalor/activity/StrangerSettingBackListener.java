/*
 * Click listener for the back control of the stranger message settings screen; a click finishes
 * the activity with no further checks.
 */
package com.teltalor.activity;

import android.view.View;

/**
 * See {@link android.view.View.OnClickListener}
 */
class StrangerSettingBackListener implements View.OnClickListener {
    final StrangerMessageSettingActivity activity;

    StrangerSettingBackListener(StrangerMessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

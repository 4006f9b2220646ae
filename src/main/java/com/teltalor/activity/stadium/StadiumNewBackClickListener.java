/*
 * Closes the StadiumNewActivity screen when the back control is tapped, returning to the previous
 * screen.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumNewBackClickListener implements View.OnClickListener {
    final StadiumNewActivity activity;

    StadiumNewBackClickListener(StadiumNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

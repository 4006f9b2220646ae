/*
 * Closes the demand screen when the back control is tapped, returning to the previous screen.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class MyDemandBackClickListener implements View.OnClickListener {
    final MyDemandActivity activity;

    MyDemandBackClickListener(MyDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

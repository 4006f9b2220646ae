/*
 * Closes the stadium screen when the back control is tapped, returning to the previous screen.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class MyStadiumBackClickListener implements View.OnClickListener {
    final MyStadiumActivity activity;

    MyStadiumBackClickListener(MyStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

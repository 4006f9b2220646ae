/*
 * Closes the stadium search screen when the back control is tapped, returning to the previous
 * screen.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumInOrderSearchBackListener implements View.OnClickListener {
    final StadiumInOrderSearchActivity activity;

    StadiumInOrderSearchBackListener(StadiumInOrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

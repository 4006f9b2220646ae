/*
 * Closes the StadiumInOrderActivity it was built with when its back view is clicked.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumInOrderBackListener implements View.OnClickListener {
    final StadiumInOrderActivity activity;

    StadiumInOrderBackListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

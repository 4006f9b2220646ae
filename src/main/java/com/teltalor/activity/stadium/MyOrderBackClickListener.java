/*
 * Closes the order screen when the back control is tapped, returning to the previous screen.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class MyOrderBackClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderBackClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Closes the order details screen when the back control is tapped, returning to the previous
 * screen.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class OrderDetailsBackClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsBackClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

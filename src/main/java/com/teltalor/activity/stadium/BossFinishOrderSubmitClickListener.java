/*
 * Submits the activity's current order when tapped; that order carries the times and pay amount
 * set by the date and price callbacks.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class BossFinishOrderSubmitClickListener implements View.OnClickListener {
    final BossFinishOrderActivity activity;

    BossFinishOrderSubmitClickListener(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder(activity.order);
    }
}

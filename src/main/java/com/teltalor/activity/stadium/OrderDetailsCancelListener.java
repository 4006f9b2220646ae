/*
 * Finishes the order details activity when a dialog it is attached to is cancelled, such as by the
 * back key.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

class OrderDetailsCancelListener implements DialogInterface.OnCancelListener {
    final OrderDetailsActivity activity;

    OrderDetailsCancelListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

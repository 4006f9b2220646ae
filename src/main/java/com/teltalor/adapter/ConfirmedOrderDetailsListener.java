/*
 * Opens OrderDetailsActivity with the reservation's order id as "key". It reaches the adapter's
 * context and the reservation through the chain ConfirmSuccessListener, RejectConfirmListener,
 * RejectClickListener, so each link must still hold its parent.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.OrderDetailsActivity;

class ConfirmedOrderDetailsListener implements View.OnClickListener {
    final ConfirmSuccessListener parent;

    ConfirmedOrderDetailsListener(ConfirmSuccessListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.parent.adapter.context.startActivity(new Intent(parent.parent.parent.adapter.context, OrderDetailsActivity.class).putExtra("key", parent.parent.parent.demand.getOrder().getId()));
    }
}

/*
 * Opens OrderDetailsActivity for the order behind a reservation, with its id as "key".
 * DemandInfoAdapter attaches it to the details link of status 2 rows.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.OrderDetailsActivity;
import com.teltalor.model.Reservation;

class FinishedOrderDetailsListener implements View.OnClickListener {
    final DemandInfoAdapter adapter;
    final Reservation demand;

    FinishedOrderDetailsListener(DemandInfoAdapter adapter, Reservation demand) {
        super();
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, OrderDetailsActivity.class).putExtra("key", demand.getOrder().getId()));
    }
}

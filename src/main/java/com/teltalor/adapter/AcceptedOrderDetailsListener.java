/*
 * Opens OrderDetailsActivity for the order behind a reservation row, passing the order id as the
 * "key" extra. DemandInfoAdapter attaches it to the details link of status 1 rows. The order is
 * read at click time, so it must be set by then.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.OrderDetailsActivity;
import com.teltalor.model.Reservation;

class AcceptedOrderDetailsListener implements View.OnClickListener {
    final DemandInfoAdapter adapter;
    final Reservation demand;

    AcceptedOrderDetailsListener(DemandInfoAdapter adapter, Reservation demand) {
        super();
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, OrderDetailsActivity.class).putExtra("key", demand.getOrder().getId()));
    }

}

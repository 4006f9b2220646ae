/*
 * Handles the refuse button of a pending reservation row by showing a ConfirmDialog2. A request is
 * only sent after the user confirms, through RejectConfirmListener. The adapter, reservation and
 * row holder are carried along for the success callback.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Reservation;
import com.teltalor.view.dialog.ConfirmDialog2;

class RejectClickListener implements View.OnClickListener {
    final DemandInfoAdapter adapter;
    final Reservation demand;
    final ItemViewHolder holder;

    RejectClickListener(DemandInfoAdapter adapter, Reservation demand, ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.demand = demand;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog2(adapter.context, "确认要放弃接单吗？",
                new RejectConfirmListener(this)).
                show();
    }
}

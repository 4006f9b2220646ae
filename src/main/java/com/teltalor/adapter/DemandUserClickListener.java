/*
 * Opens PersonalInfoActivity for the user who made a reservation, passing that user's id as
 * "userId". DemandInfoAdapter sets a new instance on each row's user area at every bind.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Reservation;

class DemandUserClickListener implements View.OnClickListener {
    final DemandInfoAdapter adapter;
    final Reservation demand;

    DemandUserClickListener(DemandInfoAdapter adapter, Reservation demand) {
        super();
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class).putExtra("userId", demand.getUser().getId()));
    }
}

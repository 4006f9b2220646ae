/*
 * Opens PublishResponseActivity for one VenueDemand, passing its id as the "demand_id" extra and
 * launching through the owning adapter's context. A new listener on each bind keeps the demand
 * matched to the row a recycled view now shows.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.PublishResponseActivity;
import com.teltalor.model.VenueDemand;

class StadiumDemandClickListener implements View.OnClickListener {
    final StadiumDemandAdapter adapter;
    final VenueDemand demand;

    StadiumDemandClickListener(StadiumDemandAdapter adapter, VenueDemand demand) {
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PublishResponseActivity.class).putExtra("demand_id", demand.getId()));
    }
}

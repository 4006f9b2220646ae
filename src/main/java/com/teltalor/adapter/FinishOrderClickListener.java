/*
 * Handles the accept button of a pending reservation row. It copies the reservation's figures into
 * an Intent and starts BossFinishOrderActivity for a result with request code 0. The adapter's
 * context must be an Activity for the cast at the end to succeed. The date, time and cost extras
 * are computed the same way DemandInfoAdapter computes the row's own values.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.BossFinishOrderActivity;
import com.teltalor.model.Reservation;
import com.teltalor.util.DateUtils;

class FinishOrderClickListener implements View.OnClickListener {
    final DemandInfoAdapter adapter;
    final Reservation demand;

    FinishOrderClickListener(DemandInfoAdapter adapter, Reservation demand) {
        super();
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("num", demand.getNumber());
        intent.putExtra("id", demand.getId());
        intent.putExtra("sport_id", demand.getDemand().getSportId());
        intent.putExtra("dateDay", DateUtils.format("MM月dd日", demand.getStartTime())
                + " " + DateUtils.getWeekDay(demand.getStartTime()));
        intent.putExtra("stadiumId", demand.getStadiumId());
        // Whole hours, truncated before widening to double. For 13:00 to 15:30 that is 9,000,000
        // ms, then 9000 s, then 150 min, then 2, sent as 2.0.
        intent.putExtra("cost", (double) (int) ((demand.getEndTime().getTime() - demand.getStartTime().getTime()) / 1000 / 60 / 60));
        intent.putExtra("userId", demand.getUserId());
        // Start and end are sent as epoch milliseconds (longs) rather than Date objects.
        intent.putExtra("start", demand.getStartTime().getTime());
        intent.putExtra("end", demand.getEndTime().getTime());
        // The reservation's stadium is dereferenced here, so it must be set before accept is
        // clicked.
        intent.putExtra("stadium_name", demand.getStadium().getName());

        // The type extras are added only for a nonzero typeId. getStadiumType() is read only in
        // that case.
        if (demand.getDemand().getTypeId() != 0) {
            intent.putExtra("stadium_type", demand.getDemand().getStadiumType().getName());
            intent.putExtra("type_id", demand.getDemand().getTypeId());
        }
        intent.putExtra("dataTime", DateUtils.format("HH:mm", demand.getStartTime()) + "-"
                + DateUtils.format("HH:mm", demand.getEndTime()));
        intent.setClass(adapter.context, BossFinishOrderActivity.class);
        ((Activity) adapter.context).startActivityForResult(intent, 0, null);
    }
}

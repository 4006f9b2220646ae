package com.teltalor.adapter;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;

/**
 * Restyles the held row at once, then marks the Reservation refused (4) and notifies the adapter,
 * so that each row is drawn again from its own reservation.
 */
class ConfirmSuccessListener implements Response.Listener<Object> {
    final RejectConfirmListener parent;

    ConfirmSuccessListener(RejectConfirmListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // Drawn as the adapter draws a refused reservation (status 4): 已弃单.
        parent.parent.holder.countdownLayout.setVisibility(View.VISIBLE);
        parent.parent.holder.takeText.setVisibility(View.GONE);
        parent.parent.holder.refuseText.setVisibility(View.GONE);
        parent.parent.holder.stateText.setVisibility(View.VISIBLE);
        parent.parent.holder.stateText.setText("已弃单");
        parent.parent.holder.stateText.setBackgroundResource(R.drawable.background_order_pay_lost);
        parent.parent.holder.stateText.setTextColor(Color.parseColor("#545454"));
        parent.parent.demand.setStatus(4);
        parent.parent.adapter.notifyDataSetChanged();

    }
}

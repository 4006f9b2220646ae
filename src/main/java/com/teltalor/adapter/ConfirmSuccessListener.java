package com.teltalor.adapter;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;

/**
 * Restyles the held row directly, without changing the Reservation or notifying the adapter.
 */
class ConfirmSuccessListener implements Response.Listener<Object> {
    final RejectConfirmListener parent;

    ConfirmSuccessListener(RejectConfirmListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // The next getView for this position redraws the row from the reservation's own status. If
        // the holder has since been recycled, this restyles another reservation's row.
        // Drawn as the adapter draws a refused reservation (status 4): 已弃单.
        parent.parent.holder.imageLayout.setVisibility(View.VISIBLE);
        parent.parent.holder.clapCountText.setVisibility(View.GONE);
        parent.parent.holder.commentText.setVisibility(View.GONE);
        parent.parent.holder.countText.setVisibility(View.VISIBLE);
        parent.parent.holder.countText.setText("已弃单");
        parent.parent.holder.countText.setBackgroundResource(R.drawable.background_order_pay_lost);
        parent.parent.holder.countText.setTextColor(Color.parseColor("#545454"));

    }
}

package com.teltalor.adapter;

import android.graphics.Color;
import android.view.View;

import com.a.a.x;
import com.teltalor.R;

/**
 * Restyles the held row directly, without changing the Reservation or notifying the adapter.
 */
class ConfirmSuccessListener implements x<Object> {
    final RejectConfirmListener parent;

    ConfirmSuccessListener(RejectConfirmListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void a(Object response) {
        // The next getView for this position redraws the row from the reservation's own status. If
        // the holder has since been recycled, this restyles another reservation's row.
        parent.parent.holder.imageLayout.setVisibility(View.GONE);
        parent.parent.holder.clapCountText.setVisibility(View.VISIBLE);
        parent.parent.holder.commentText.setVisibility(View.VISIBLE);
        parent.parent.holder.countText.setVisibility(View.GONE);
        parent.parent.holder.clapCountText.setText("已接单");
        parent.parent.holder.clapCountText.setTextColor(Color.parseColor("#93c452"));
        parent.parent.holder.commentText.setText("查看订单详情 》");
        parent.parent.holder.clapCountText.setBackgroundResource(R.drawable.background_order_pay_green);
        parent.parent.holder.commentText.setTextColor(Color.parseColor("#b50404"));
        parent.parent.holder.commentText.setBackgroundColor(Color.parseColor("#ffffff"));
        // The new link reads the order from the reservation only when clicked.
        parent.parent.holder.commentText.setOnClickListener(new ConfirmedOrderDetailsListener(this));

    }
}

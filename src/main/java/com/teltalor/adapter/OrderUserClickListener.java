/*
 * Opens PersonalInfoActivity for an order's user, passing the order's user id as "userId".
 * StadiumOrderAdapter attaches a new instance to each row's user area at every bind.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Order;

class OrderUserClickListener implements View.OnClickListener {
    final StadiumOrderAdapter adapter;
    final Order order;

    OrderUserClickListener(StadiumOrderAdapter adapter, Order order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class).putExtra("userId", order.getUserId()));
    }
}

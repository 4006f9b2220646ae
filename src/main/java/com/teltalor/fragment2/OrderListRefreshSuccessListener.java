/*
 * Replaces the stadium orders with page 0. pageIndex is reset to 0 so g next requests page 1, and
 * orders is cleared before the new items are added. orderList.a receives the current time, and a
 * page shorter than pageSize also calls orderList.c().
 */
package com.teltalor.fragment2;

import com.android.volley.Response;

import java.util.Date;
import java.util.List;

class OrderListRefreshSuccessListener implements Response.Listener<Object> {
    final OrderListFragment owner;

    OrderListRefreshSuccessListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        List list = (List) response;
        if (list.size() < owner.pageSize) {
            owner.orderList.c();
        }
        owner.pageIndex = 0;
        owner.orders.clear();
        owner.orderList.a(new Date());
        owner.orders.addAll(list);
        owner.adapter.notifyDataSetChanged();
    }
}

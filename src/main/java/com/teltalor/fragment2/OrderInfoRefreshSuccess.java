/*
 * Replaces OrderInfoFragmentType2's orders with the returned page and resets its pageIndex to 0
 * before redrawing through its adapter.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;

import java.util.Date;
import java.util.List;

class OrderInfoRefreshSuccess implements Response.Listener<Object> {
    final OrderInfoFragmentType2 owner;

    OrderInfoRefreshSuccess(OrderInfoFragmentType2 orderInfoFragmentType2) {
        owner = orderInfoFragmentType2;
    }

    @Override
    public void onResponse(Object obj) {
        List list = (List) obj;
        // Fewer items than pageSize, e.g. 7 of 20, leads to c() on orderList.
        if (list.size() < owner.pageSize)
            owner.orderList.c();
        owner.pageIndex = 0;
        owner.orders.clear();
        owner.orderList.a(new Date());
        owner.orders.addAll(list);
        owner.adapter.notifyDataSetChanged();
    }
}

/*
 * Appends a load-more page to the kind-2 orders and raises pageIndex by one. When the page holds
 * fewer than pageSize items, for example 5 of 20, orderList.c() is also called.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;

import java.util.List;

class OrderInfoType2MoreSuccessListener implements Response.Listener<Object> {
    final OrderInfoFragmentType2 owner;

    OrderInfoType2MoreSuccessListener(OrderInfoFragmentType2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        owner.pageIndex++;
        List list = (List) response;
        if (list.size() < owner.pageSize) {
            owner.orderList.c();
        }
        owner.orders.addAll(list);
        owner.orderList.d();
        owner.adapter.notifyDataSetChanged();
    }
}

/*
 * Replaces WaitingOrderFragment's orders with page 0 and resets pageIndex to 0, so the next g()
 * asks for page 1.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;

import java.util.Date;
import java.util.List;

class WaitingOrderRefreshSuccess implements Response.Listener<Object> {
    final WaitingOrderFragment owner;

    WaitingOrderRefreshSuccess(WaitingOrderFragment waitingorderfragment) {
        owner = waitingorderfragment;
    }

    @Override
    public void onResponse(Object obj) {
        List list = (List) obj;
        // A full page of 20 skips c(); 19 or fewer calls it.
        if (list.size() < owner.pageSize)
            owner.listView.c();
        owner.pageIndex = 0;
        owner.orders.clear();
        owner.listView.a(new Date());
        owner.orders.addAll(list);
        owner.adapter.notifyDataSetChanged();
    }
}

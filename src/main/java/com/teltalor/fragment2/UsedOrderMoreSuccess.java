/*
 * Appends the page UsedOrderFragment.g() requested and advances pageIndex, so the following g()
 * asks for the page after it.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;

import java.util.List;

class UsedOrderMoreSuccess implements Response.Listener<Object> {
    final UsedOrderFragment owner;

    UsedOrderMoreSuccess(UsedOrderFragment usedorderfragment) {
        owner = usedorderfragment;
    }

    @Override
    public void onResponse(Object obj) {
        owner.pageIndex++;
        List list = (List) obj;
        // A short page, e.g. 3 of 20, calls c() on the list.
        if ( list.size() < owner.pageSize)
            owner.listView.c();
        owner.orders.addAll(list);
        owner.listView.d();
        owner.adapter.notifyDataSetChanged();
    }
}

/*
 * Handles the stadium list for OrderWaitingFragment: keeps the first stadium as orderItem, joins
 * every id into orderIds, attaches a DemandInfoAdapter over orders and calls f() for page 0, or
 * closes the activity when the list is empty.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;
import com.teltalor.adapter.DemandInfoAdapter;
import com.teltalor.model.Stadium;

import java.util.ArrayList;
import java.util.Iterator;

class StadiumListSuccess implements Response.Listener<Object> {
    final OrderWaitingFragment owner;

    StadiumListSuccess(OrderWaitingFragment orderwaitingfragment) {
        owner = orderwaitingfragment;
    }

    @Override
    public void onResponse(Object obj) {
        ArrayList arraylist = new ArrayList();
        arraylist.addAll((ArrayList) obj);
        handleSuccess(arraylist);
    }

    private void handleSuccess(ArrayList<Stadium> stadiums) {
        if (stadiums.size() != 0) {
            // Only the first stadium reaches the adapter; the rest contribute just their ids.
            owner.orderItem = stadiums.get(0);
            owner.orderIds = "";
            Iterator iterator = stadiums.iterator();
            while (iterator.hasNext()) {
                Stadium stadium1 = (Stadium) iterator.next();
                owner.orderIds = (new StringBuilder(String.valueOf(owner.orderIds))).append(stadium1.getId()).append(",").toString();
            }
            // Trims the last comma, e.g. "2,5," becomes "2,5"; the size check above rules out an
            // empty string here.
            owner.orderIds = owner.orderIds.substring(0, owner.orderIds.length() - 1);
            owner.orderAdapter = new DemandInfoAdapter(owner.getActivity(), owner.orders, owner.orderItem, 0);
            owner.orderList.setAdapter(owner.orderAdapter);
            owner.f();
        } else {
            owner.showToast("\u6570\u636E\u9519\u8BEF\u3002");
            owner.getActivity().finish();
            return;
        }
    }
}

/*
 * Turns the user's stadium list into the orderIds filter, attaches a fresh order adapter and
 * starts the first-page fetch. If no stadiums come back, it shows an error toast and finishes the
 * activity.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;
import com.teltalor.adapter.StadiumOrderAdapter;
import com.teltalor.model.Stadium;

import java.util.ArrayList;

class OrderListInitSuccessListener implements Response.Listener<Object> {
    final OrderListFragment owner;

    OrderListInitSuccessListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        ArrayList<Stadium> itemList = new ArrayList<>();
        itemList.addAll((ArrayList) response);

        if (itemList.size() != 0) {
            // join the stadium ids into a comma-separated list
            owner.orderIds = "";
            for (Stadium item : itemList) {
                owner.orderIds += item.getId() + ",";
            }
            // Drops the trailing comma the loop leaves: ids 3 and 8 build "3,8," which becomes
            // "3,8".
            owner.orderIds = owner.orderIds.substring(0, owner.orderIds.length() - 1);
            owner.adapter = new StadiumOrderAdapter(owner.getActivity(), owner.orders, 0);
            owner.orderList.setAdapter(owner.adapter);
            // f runs only after orderIds and the adapter are set, because its listeners call
            // notifyDataSetChanged on that adapter.
            owner.f();
        } else {
            owner.showToast("数据错误。");
            owner.getActivity().finish();
        }
    }
}

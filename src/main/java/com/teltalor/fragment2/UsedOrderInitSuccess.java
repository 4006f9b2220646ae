/*
 * Takes the user's stadiums for UsedOrderFragment, joins their ids into orderIds, sets an adapter
 * built with 2, the value UsedOrderFragment's requests use, and loads page 0.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;
import com.teltalor.adapter.StadiumOrderAdapter;
import com.teltalor.model.Stadium;

import java.util.ArrayList;

class UsedOrderInitSuccess implements Response.Listener<Object> {
    final UsedOrderFragment owner;

    UsedOrderInitSuccess(UsedOrderFragment usedorderfragment) {
        owner = usedorderfragment;
    }

    @Override
    public void onResponse(Object obj) {
        ArrayList arraylist = new ArrayList();
        arraylist.addAll((ArrayList) obj);
        handleSuccess(arraylist);
    }

    private void handleSuccess(ArrayList<Stadium> stadiums) {
        // An empty list closes the activity, which also keeps substring below from an end index of
        // -1.
        if (stadiums.size() == 0) {
            owner.showToast("\u6570\u636E\u9519\u8BEF\u3002");
            owner.getActivity().finish();
            return;
        }
        owner.orderIds = "";
        for (Stadium i : stadiums) {
            owner.orderIds = owner.orderIds + i.getId() + ",";
        }
        // Ids 4, 6 and 9 give "4,6,9," and then "4,6,9".
        owner.orderIds = owner.orderIds.substring(0, owner.orderIds.length() - 1);
        owner.adapter = new StadiumOrderAdapter(owner.getActivity(), owner.orders, 2);
        owner.listView.setAdapter(owner.adapter);
        owner.f();
    }
}

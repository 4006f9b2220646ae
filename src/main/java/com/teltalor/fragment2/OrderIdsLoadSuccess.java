/*
 * Joins the ids of the user's stadiums into one comma-separated string and passes it to
 * OrderTabFragment.loadOrderCounts, or closes the activity when there are none.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;
import com.teltalor.model.Stadium;

import java.util.ArrayList;
import java.util.Iterator;

class OrderIdsLoadSuccess implements Response.Listener<Object> {
    final OrderTabFragment owner;

    OrderIdsLoadSuccess(OrderTabFragment ordertabfragment) {
        owner = ordertabfragment;
    }

    @Override
    public void onResponse(Object obj) {
        ArrayList arraylist = new ArrayList();
        arraylist.addAll((ArrayList) obj);
        handleSuccess(arraylist);

    }

    private void handleSuccess(ArrayList<Stadium> stadiums) {
        if (stadiums.size() == 0) {
            owner.showToast("\u6570\u636E\u9519\u8BEF\u3002");
            owner.getActivity().finish();
            return;
        }
        String s = "";
        Stadium i;
        // The loop's update clause appends after each body step: ids 3 and 8 build "3," then
        // "3,8,", trimmed below to "3,8".
        for (Iterator iterator = stadiums.iterator(); iterator.hasNext(); s = (new StringBuilder(String.valueOf(s))).append(i.getId()).append(",").toString())
            i = (Stadium) iterator.next();

        s = s.substring(0, s.length() - 1);
        owner.loadOrderCounts(s);
    }
}

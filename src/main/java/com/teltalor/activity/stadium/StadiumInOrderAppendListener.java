/*
 * Appends the next page of stadiums: advances the page index, stops further loading when fewer
 * than pageSize items arrive, then adds the items and ends the load-more state.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.Stadium;

import java.util.List;

class StadiumInOrderAppendListener implements Response.Listener<Object> {
    final StadiumInOrderActivity activity;

    StadiumInOrderAppendListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.pageIndex++;
        List<Stadium> stadiums = (List<Stadium>) o;
        // With pageSize 10, a page of 7 items is the last one, so load-more is turned off.
        if (stadiums.size() < activity.pageSize) {
            activity.venueList.disableLoadMore();
        }
        activity.venues.addAll(stadiums);
        activity.venueList.stopLoadMore();
        activity.adapter.notifyDataSetChanged();
    }
}

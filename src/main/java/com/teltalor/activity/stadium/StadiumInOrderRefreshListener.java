/*
 * Handles a page of stadiums by advancing the page counter, turning off load-more on a short page,
 * appending the page unless it looks like a repeat, and ending the load-more state.
 */
package com.teltalor.activity.stadium;

import com.teltalor.model.Stadium;

import java.util.List;

class StadiumInOrderRefreshListener implements com.android.volley.Response.Listener<Object> {
    final StadiumInOrderActivity activity;

    StadiumInOrderRefreshListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.page++;
        List<Stadium> stadiums = (List<Stadium>) o;
        // A page shorter than pageSize is the last one; with pageSize 10 and 4 results, load-more
        // is disabled.
        if (stadiums.size() < activity.pageSize) {
            activity.venueList.disableLoadMore();
        }
        // only append when the first returned stadium differs from the current first one, if there is one
        if (!stadiums.isEmpty() && (activity.venues.isEmpty() || stadiums.get(0).getId() != activity.venues.get(0).getId())) {
            activity.venues.addAll(stadiums);
        }
        // Called even when nothing was appended, so the list always leaves its loading state.
        activity.venueList.stopLoadMore();
        activity.adapter.notifyDataSetChanged();
    }
}

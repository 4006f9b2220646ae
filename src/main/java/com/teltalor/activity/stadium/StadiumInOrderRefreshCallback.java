/*
 * Replaces the venue list with a fresh first page. It resets pageIndex to 0, clears venues, adds
 * the response, and refreshes the adapter. It also applies the same pageSize and empty-page checks
 * as the load-more path.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class StadiumInOrderRefreshCallback implements com.android.volley.Response.Listener<Object> {
    final StadiumInOrderActivity activity;

    StadiumInOrderRefreshCallback(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        if (((List) response).size() < activity.pageSize) {
            activity.venueList.setNoMoreData();
        }
        if (((List) response).size() == 0) {
            activity.noResultLayout.setVisibility(View.VISIBLE);
        } else {
            activity.noResultLayout.setVisibility(View.GONE);
        }
        activity.pageIndex = 0;
        activity.venues.clear();
        // This cast needs the response to be an ArrayList, not just any List, or it throws
        // ClassCastException.
        activity.venues.addAll((ArrayList) response);
        activity.adapter.notifyDataSetChanged();
    }
}

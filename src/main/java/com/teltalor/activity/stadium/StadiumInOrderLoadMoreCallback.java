/*
 * Appends one more page to the venue list. A page smaller than pageSize marks the list as ended,
 * and an empty page shows noResultLayout.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import java.util.List;

class StadiumInOrderLoadMoreCallback implements com.android.volley.Response.Listener<Object> {
    final StadiumInOrderActivity activity;

    StadiumInOrderLoadMoreCallback(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // For example, with pageSize 10, a page of 7 items calls setNoMoreData. A page of exactly
        // 10 leaves loading open.
        if (((List) response).size() < activity.pageSize) {
            activity.venueList.setNoMoreData();
        }
        if (((List) response).size() == 0) {
            activity.noResultLayout.setVisibility(View.VISIBLE);
        } else {
            activity.noResultLayout.setVisibility(View.GONE);
        }
        activity.venues.addAll((List) response);
        activity.adapter.notifyDataSetChanged();
    }
}

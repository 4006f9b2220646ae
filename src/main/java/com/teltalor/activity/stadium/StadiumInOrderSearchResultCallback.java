/*
 * Adds the search results to the venue list, refreshes the adapter, dismisses the loading dialog,
 * then shows either the list or the no-result layout.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

class StadiumInOrderSearchResultCallback implements Response.Listener<Object> {
    final StadiumInOrderSearchActivity activity;

    StadiumInOrderSearchResultCallback(StadiumInOrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // Results are appended, not swapped in, so the empty check below looks at the whole list,
        // including anything already in it.
        activity.venues.addAll((ArrayList) o);
        activity.adapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();
        if (activity.venues.size() == 0) {
            activity.venueList.setVisibility(View.GONE);
            activity.noResultLayout.setVisibility(View.VISIBLE);
        } else {
            activity.venueList.setVisibility(View.VISIBLE);
            activity.noResultLayout.setVisibility(View.GONE);
        }
    }
}

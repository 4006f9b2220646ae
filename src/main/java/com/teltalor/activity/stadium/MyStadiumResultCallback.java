/*
 * Replaces the stadium list with the result, refreshes the adapter, and switches between the list
 * and the empty-venue text by the new size before dismissing the loading dialog.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

class MyStadiumResultCallback implements Response.Listener<Object> {
    final MyStadiumActivity activity;

    MyStadiumResultCallback(MyStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.stadiums.clear();
        activity.stadiums.addAll((ArrayList) o);
        activity.stadiumAdapter.notifyDataSetChanged();

        // Both views are set in each branch, so a later non-empty result brings the list back
        // after an empty one.
        if (activity.stadiums.size() == 0) {
            activity.emptyVenueText.setVisibility(View.VISIBLE);
            activity.collectList.setVisibility(View.GONE);
        } else {
            activity.emptyVenueText.setVisibility(View.GONE);
            activity.collectList.setVisibility(View.VISIBLE);
        }
        activity.loadingDialog.dismiss();
    }
}

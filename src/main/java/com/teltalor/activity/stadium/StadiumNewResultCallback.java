/*
 * Filters the returned sports down to those with stadiums, adds them to the activity's list,
 * switches between the sports grid and the no-venue text, then refreshes the adapter and dismisses
 * the loading dialog.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Sport;

import java.util.List;

class StadiumNewResultCallback implements Response.Listener<Object> {
    final StadiumNewActivity activity;

    StadiumNewResultCallback(StadiumNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        List<Sport> sports = (List<Sport>) o;
        // drop sports that have no stadiums
        int i = sports.size();
        // Walks from the end so a removal at i - 1 never shifts items not yet checked; stadium
        // counts [0, 2, 0] remove index 2, keep index 1 and remove index 0, leaving [2].
        while (i > 0) {
            if (sports.get(i - 1).getStadiumNum() == 0) {
                sports.remove(i - 1);
            }
            i--;
        }
        if (sports.size() != 0) {
            activity.stadiums.addAll(sports);
            activity.sportsTypeGrid.setVisibility(View.VISIBLE);
            activity.noVenueText.setVisibility(View.GONE);
        } else {
            activity.sportsTypeGrid.setVisibility(View.GONE);
            activity.noVenueText.setVisibility(View.VISIBLE);
        }

        activity.stadiumAdapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();
    }
}

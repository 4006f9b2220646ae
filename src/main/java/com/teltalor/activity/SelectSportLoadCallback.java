/*
 * Volley listener that turns the loaded sports into two grid adapters and attaches them to the
 * main and other sport grids. Both adapters are built over the same response list and the
 * activity's sportId as read at response time.
 */
package com.teltalor.activity;

import com.teltalor.adapter.SportTypeAdapter;
import com.teltalor.adapter.SportTypeAdapter2;
import com.teltalor.model.Sport;

import java.util.ArrayList;

/**
 * Fills the sport grids with the loaded sports
 */
class SelectSportLoadCallback implements com.android.volley.Response.Listener<ArrayList<Sport>> {
    final SendShowSelectSportActivity activity;

    SelectSportLoadCallback(SendShowSelectSportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Sport> response) {
        activity.sportAdapter = new SportTypeAdapter2(activity, activity.sportId, response);
        activity.otherSportAdapter = new SportTypeAdapter(activity, activity.sportId, response);

        // Each response gives both grids fresh adapters, replacing whatever they showed before.
        activity.sportGrid.setAdapter(activity.sportAdapter);
        activity.otherSportGrid.setAdapter(activity.otherSportAdapter);
    }
}

/*
 * Runnable that builds a CityListAdapter over the given cities and attaches it to the list. It
 * then gives the adapter's section titles to the side bar and registers the activity for letter
 * touches.
 */
package com.teltalor.activity;

import com.teltalor.adapter.CityListAdapter;

import java.util.List;

/**
 * Task that sets up the city list
 */
class CityLoadTask implements Runnable {
    final CityActivity activity;
    final List cities;

    CityLoadTask(CityActivity activity, List cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void run() {
        activity.adapter = new CityListAdapter(activity, cities);
        activity.listView.setAdapter(activity.adapter);

        // The adapter must exist first, because the side bar's sections are read from it.
        activity.sideBar.setSections(activity.adapter.getSectionTitles());
        activity.sideBar.setOnTouchingLetterChangedListener(activity);
    }
}

/*
 * When a region is picked, rebuilds the search query from the sport and the chosen region, keeps
 * any sort part already chosen, records the region for the sort listener, and starts a new search.
 */
package com.teltalor.activity.stadium;

import android.view.View;
import android.widget.AdapterView;

class StadiumInOrderRegionClickListener implements AdapterView.OnItemClickListener {
    final StadiumInOrderActivity activity;

    StadiumInOrderRegionClickListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: sportId 3, region 12 and no sort gives "sport_id=3&region_id=12".
        if (activity.sortKeyword.equals("")) {
            activity.keyword = (String.format("sport_id=%d&region_id=%d", activity.sportId, activity.areaIds[position]));
        } else {
            // A non-empty sortKeyword already begins with &, so it is appended directly.
            activity.keyword = (String.format("sport_id=%d&region_id=%d", activity.sportId, activity.areaIds[position]) + activity.sortKeyword);
        }
        activity.areaKeyword = String.format("&region_id=%d", activity.areaIds[position]);
        // areaIndex is read by the sort listener so that its query keeps this region.
        activity.areaIndex = position;
        activity.areaText.setText(activity.areaNames[position]);
        activity.searchVenues(activity.keyword);
    }
}

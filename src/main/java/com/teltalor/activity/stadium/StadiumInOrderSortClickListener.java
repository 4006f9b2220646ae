/*
 * When a sort option is picked, rebuilds the query for the current sport and region: position 0
 * means no sort, and any other position sorts by distance from the city location.
 */
package com.teltalor.activity.stadium;

import android.view.View;
import android.widget.AdapterView;

class StadiumInOrderSortClickListener implements AdapterView.OnItemClickListener {
    final StadiumInOrderActivity activity;

    StadiumInOrderSortClickListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // Example: sportId 3 and areaIds[areaIndex] 12 give sport_id=3&region_id=12, and the
            // sort part becomes empty.
            activity.keyword = String.format("sport_id=%d&region_id=%d", activity.sportId, activity.areaIds[activity.areaIndex]);
            activity.sortKeyword = (("") + "");
        } else {
            activity.keyword = (String.format("order=distance&lat=%s&lng=%s&region_id=%d&sport_id=%d", "" + activity.cityInfo.getLatitude(), "" + activity.cityInfo.getLongitude(), activity.areaIds[activity.areaIndex], activity.sportId));
            // Stored so the region listener can append it; latitude 30.5 and longitude 114.3 give
            // &order=distance&lat=30.5&lng=114.3.
            activity.sortKeyword = (String.format("&order=distance&lat=%s&lng=%s", "" + activity.cityInfo.getLatitude(), "" + activity.cityInfo.getLongitude()));
        }
        activity.searchVenues(activity.keyword);
        activity.distanceIndex = position;
        activity.distanceText.setText(activity.distanceNames[position]);
    }
}

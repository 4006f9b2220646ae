/*
 * Hands the region list from a successful request to the activity's city picker through
 * setRegions.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Region;

import java.util.ArrayList;

class CityListCallback implements Response.Listener<ArrayList<Region>> {
	final GroupsCreateActivity activity;

	CityListCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void onResponse(ArrayList<Region> response) {
		activity.cityPicker.setRegions(response);
	}
}

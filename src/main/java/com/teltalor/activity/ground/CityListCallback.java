package com.teltalor.activity.ground;

import com.a.a.x;
import com.teltalor.model.Region;

import java.util.ArrayList;

class CityListCallback implements x<ArrayList<Region>> {
	final GroupsCreateActivity activity;

	CityListCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void a(ArrayList<Region> response) {
		// Hands the whole server list to the picker as returned.
		activity.cityPicker.setRegions(response);
	}
}

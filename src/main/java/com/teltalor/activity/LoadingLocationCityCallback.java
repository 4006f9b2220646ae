/*
 * Stores the region found for a location fix, using only the first region in the list. Both
 * branches record that region as the GPS city and set location status 2. Both also save a hidden
 * Location2 with the fix's coordinates and city name, mark the location resolved and call
 * checkAllLoaded. Only the second branch also makes the region the chosen city.
 */
package com.teltalor.activity;

import com.android.volley.Response;
import com.amap.api.location.AMapLocation;
import com.teltalor.dao.Location2;
import com.teltalor.model.Region;

import java.util.ArrayList;

class LoadingLocationCityCallback implements Response.Listener<ArrayList<Region>> {
	final LoadingActivity activity;
	final AMapLocation location;

	LoadingLocationCityCallback(LoadingActivity a, AMapLocation l) {
		activity = a;
		location = l;
	}

	@Override
	public void onResponse(ArrayList<Region> list) {
		Region r = list.get(0);
		
		// the located city differs from the chosen one: keep the chosen city
		if (activity.dao.getLocId() != 0
				&& !activity.dao.getLocName().equals(r.getName())) {
			activity.dao.setLocStatus(2);
			activity.dao.setGpsId(r.getId());
			activity.dao.setGpsName(r.getShortName());
			Location2 l2 = new Location2();
			l2.setLongitude(location.getLongitude());
			l2.setLatitude(location.getLatitude());
			l2.setName(location.getCity());
			l2.setSortIndex(r.getId());
			l2.setVisible(false);

			activity.dao.saveLocation(l2);

			LoadingActivity.locationResolved = true;
			activity.checkAllLoaded();

		} else {
			// Reached when locId is 0 or when the chosen name equals the region's name. The
			// region's id and full name then replace the chosen city.
			activity.dao.setLocId(r.getId());
			activity.dao.setLocName(r.getName());
			activity.dao.setLocStatus(2);
			activity.dao.setGpsId(r.getId());
			activity.dao.setGpsName(r.getShortName());
			Location2 l2 = new Location2();
			l2.setLongitude(location.getLongitude());
			l2.setLatitude(location.getLatitude());
			l2.setName(location.getCity());
			l2.setSortIndex(r.getId());
			l2.setVisible(false);

			activity.dao.saveLocation(l2);
			LoadingActivity.locationResolved = true;
			activity.checkAllLoaded();
		}

	}
}

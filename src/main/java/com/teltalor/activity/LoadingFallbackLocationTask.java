/*
 * Fallback for when no location fix has arrived, and it does nothing once activity.location is
 * set. Otherwise it stops locating and clears the GPS city. It then saves a hidden Location2 with
 * zero coordinates, for the chosen city if locId is nonzero, or else for a fixed default city with
 * id 122 that also becomes the chosen city. Finally it marks the location resolved and calls
 * checkAllLoaded.
 */
package com.teltalor.activity;

import com.teltalor.dao.Location2;

class LoadingFallbackLocationTask implements Runnable {
	final LoadingActivity activity;

	LoadingFallbackLocationTask(LoadingActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		if (activity.location == null) {
			activity.stopLocation();
			activity.dao.setGpsId(0);
			activity.dao.setGpsName("");
			Location2 l = new Location2();
			if(activity.dao.getLocId()!=0){
				l.setName(activity.dao.getLocName());
				l.setLatitude(0.0);
				l.setLongitude(0.0);
				l.setSortIndex(activity.dao.getLocId());
				l.setVisible(false);
				activity.dao.saveLocation(l);
				activity.dao.setLocStatus(0);
			}else{
				l.setName("杭州");
				l.setLatitude(0.0);
				l.setLongitude(0.0);
				l.setSortIndex(122);
				l.setVisible(false);
				activity.dao.saveLocation(l);
				activity.showToast("定位失败，默认切换到杭州");
				activity.dao.setLocId(122);
				activity.dao.setLocName("杭州");
				activity.dao.setLocStatus(0);
			}
			LoadingActivity.locationResolved = true;
			activity.checkAllLoaded();
		}
	}
}

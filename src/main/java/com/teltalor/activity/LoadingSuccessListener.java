/*
 * Saves the downloaded regions through dao.saveCities, then marks startup data ready and lets the
 * activity check whether all loads are done.
 */
package com.teltalor.activity;

import com.teltalor.model.Region;

import java.util.ArrayList;

class LoadingSuccessListener implements com.android.volley.Response.Listener<ArrayList<Region>> {
	final LoadingActivity activity;

	LoadingSuccessListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Region> response) {
		activity.dao.saveCities(response);
		LoadingActivity.userDataReady = true;
		activity.checkAllLoaded();
	}
}

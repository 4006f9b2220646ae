/*
 * Shows the first loaded region's name on the activity's cityText.
 */
package com.teltalor.activity.mine;

import com.android.volley.Response;
import com.teltalor.model.Region;

import java.util.ArrayList;

class UneditProfileLoadedCallback implements Response.Listener<ArrayList<Region>> {
	final MinePersonalInfoUneditActivity activity;
	
	UneditProfileLoadedCallback(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ArrayList<Region> response) {
		// Only the first region is read, so the list must hold at least one entry.
		Region region = response.get(0);
		if (region != null) {
			if (region.getFullname() != null) activity.cityText.setText(region.getFullname());
			// When both are set, name overwrites fullname, so fullname stays only when name is
			// null.
			if (region.getName() != null) activity.cityText.setText(region.getName());
		}
	}
}

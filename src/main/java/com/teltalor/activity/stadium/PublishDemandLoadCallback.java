/*
 * Builds the ground-type choices for a new demand from the loaded sports list. It parses the
 * allowed type ids from typeIdsText, looks up each id's name among the chosen sport's stadium
 * types, and adds those types to pickedGrounds.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.Sport;
import com.teltalor.model.StadiumType;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

class PublishDemandLoadCallback implements Response.Listener<Object> {
	final PublishDemandActivity activity;
	final int index;

	PublishDemandLoadCallback(PublishDemandActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onResponse(Object result) {
		activity.groundText.setClickable(true);
		activity.typeIds = StringUtils.parseSportIds(activity.typeIdsText);
		activity.groundNames = new String[activity.typeIds.size()];
		ArrayList<Sport> sport = (ArrayList<Sport>) result;
		// index is 1-based, so index 3 reads sport.get(2). For typeIds [4, 7] where only a type
		// with id 7 exists, groundNames becomes [null, that type's name].
		for (int i = 0; sport.get(index-1).getStadiumTypes() != null && i < activity.typeIds.size(); i++) {
			for (StadiumType type : sport.get(index-1).getStadiumTypes()) {
				if (activity.typeIds.get(i) == type.getId()) {
					activity.groundNames[i] = type.getName();
				}
			}
		}
		if(sport.get(index-1).getStadiumTypes()!=null ){
			if(sport.get(index-1).getStadiumTypes().size()!=0){
				ArrayList<StadiumType> localed = sport.get(index-1).getStadiumTypes();
				// The types are appended to whatever pickedGrounds already holds.
				activity.pickedGrounds.addAll(localed);
			}
		}
	}
}

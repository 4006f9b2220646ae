/*
 * Appends a loaded batch of stadiums to the picker's list and refreshes its adapter. It then
 * updates the text that counts the stadiums offering online booking for the current sport.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.Stadium;

import java.util.ArrayList;

class PickStadiumLoadCallback implements Response.Listener<Object> {
	final PublicPickStadiumActivity activity;

	PickStadiumLoadCallback(PublicPickStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		ArrayList<Stadium> list = (ArrayList<Stadium>) result;

		activity.stadiums.addAll(list);
		activity.stadiumAdapter.notifyDataSetChanged();
		// The count is the size of the whole list after appending, so it also includes stadiums
		// added by earlier responses; the sport name is looked up by sportId.
		activity.onlineNumText.setText(String.format("当前有%d家%s场管提供在线预订服务",activity.stadiums.size(),activity.dao.getSport(activity.sportId).getName()));
	}
}

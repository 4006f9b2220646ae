/*
 * Gives each received sport the entry of the sportEnName string array at the sport's id as its
 * label; for example, id 3 takes element 3. It then stores the list through the dao and calls
 * checkAllLoaded.
 */
package com.teltalor.activity;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.model.Sport;

import java.util.ArrayList;

class LoadingSportsCallback implements Response.Listener<ArrayList<Sport>> {
	final LoadingActivity activity ;
	LoadingSportsCallback(LoadingActivity a){
		activity=a;
	}

	@Override
	public void onResponse(ArrayList<Sport> list) {
		String[] en=activity.getResources().getStringArray(R.array.sportEnName);
		for(Sport s:list){
			s.setLabel(en[s.getId()]);
		}
		activity.dao.saveSports(list);
		// Set after saveSports so checkAllLoaded finds the sports already stored.
		LoadingActivity.cityDataReady = true;
		activity.checkAllLoaded();
	}
}

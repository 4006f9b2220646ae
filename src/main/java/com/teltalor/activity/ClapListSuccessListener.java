/*
 * Handles a successful registration load. It refills activity.claps with only the entries whose
 * status is 1. It then posts a ClapListRefreshTask with the full, unfiltered list to the UI thread
 * and passes the current time to listView.a.
 */
package com.teltalor.activity;

import com.android.volley.Response;
import com.teltalor.model.ActivityRegistration;

import java.util.ArrayList;
import java.util.Date;

class ClapListSuccessListener implements Response.Listener<ArrayList<ActivityRegistration>> {
	final ClapListActivity activity;

	ClapListSuccessListener(ClapListActivity a) {
		activity = a;
	}

	@Override
	public void onResponse(ArrayList<ActivityRegistration> list) {
		activity.claps.clear();
		for(ActivityRegistration r:list){
			if(r.getStatus()==1){
				activity.claps.add(r);
			}
		}
		activity.runOnUiThread(new ClapListRefreshTask(this,list));
		activity.listView.a(new Date());
	}
}

/*
 * Passes the first profile from a successful profile request to setDataAndLoad, with a callback
 * that continues startup.
 */
package com.teltalor.activity;

import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class LoadingFirstItemListener implements
		com.android.volley.Response.Listener<ArrayList<UserProfile>> {
	final LoadingActivity activity;

	LoadingFirstItemListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<UserProfile> responses) {
		// Only element 0 is used; the response must hold at least one profile, as get(0) throws on
		// an empty list.
		activity.setDataAndLoad(responses.get(0),
				new LoadingServerCallback(this));
	}
}

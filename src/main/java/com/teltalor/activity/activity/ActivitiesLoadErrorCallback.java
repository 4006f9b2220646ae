/*
 * Ends the pull-to-refresh animation of UserActivityActivity's list when loading activities fails;
 * the shown items are left unchanged and no message appears.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Date;

class ActivitiesLoadErrorCallback implements Response.ErrorListener {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	ActivitiesLoadErrorCallback(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.listView.stopRefresh(new Date());
	}
}

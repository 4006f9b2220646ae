/*
 * Stops the load-more footer of UserActivityActivity's list when fetching a further page fails;
 * signPage and the shown items stay unchanged.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ActivitiesMoreErrorCallback implements Response.ErrorListener {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	ActivitiesMoreErrorCallback(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.listView.stopLoadMore();
	}
}

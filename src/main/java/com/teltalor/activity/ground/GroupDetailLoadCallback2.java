/*
 * Stores the id of the group returned by the request and only then calls fetchData, so the reload
 * runs with the new groupId already in place.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Group;

class GroupDetailLoadCallback2 implements Response.Listener<Object> {
	final GroupDetailActivity activity;
	
	GroupDetailLoadCallback2(final GroupDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(final Object response) {
		activity.groupId = ((Group) response).getId();
		activity.fetchData();
	}
}

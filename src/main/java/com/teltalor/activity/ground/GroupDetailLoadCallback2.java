package com.teltalor.activity.ground;

import com.a.a.x;
import com.teltalor.model.Group;

class GroupDetailLoadCallback2 implements x<Object> {
	final GroupDetailActivity activity;
	
	GroupDetailLoadCallback2(final GroupDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(final Object response) {
		// The returned group's id replaces groupId before fetchData runs.
		activity.groupId = ((Group) response).getId();
		activity.fetchData();
	}
}

package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

import java.util.Date;

/**
 * On failure the current list stays, and only the refresh header is stopped.
 */
class ActivitiesLoadErrorCallback implements w {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	ActivitiesLoadErrorCallback(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void a(ac error) {
		activity.listView.stopRefresh(new Date());
	}
}

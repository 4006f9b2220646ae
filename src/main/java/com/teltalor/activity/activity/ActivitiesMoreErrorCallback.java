package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

/**
 * Ends the load-more footer and leaves page and the list unchanged.
 */
class ActivitiesMoreErrorCallback implements w {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	ActivitiesMoreErrorCallback(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void a(ac error) {
		activity.listView.stopLoadMore();
	}
}

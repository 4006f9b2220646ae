package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class NoOpErrorCallback implements w {

	final ActivityCreateActivity activity;

	NoOpErrorCallback(ActivityCreateActivity act) {
		activity = act;
	}

	/**
	 * Errors are ignored: nothing is shown and no state changes.
	 */
	@Override
	public void a(ac networkError) {
	}
}

package com.teltalor.activity;

import com.a.a.ac;
import com.a.a.w;

/**
 * On failure, location is still marked resolved, so startup never waits forever on it.
 */
class LoadingSkipCallback implements w {
	final LoadingActivity activity ;
	LoadingSkipCallback(LoadingActivity a){
		activity=a;
	}
	@Override
	public void a(ac error) {
		// The flag must be set before checkAllLoaded, which reads it.
		LoadingActivity.locationResolved = true;
		activity.checkAllLoaded();
	}
}

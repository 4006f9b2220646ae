/*
 * Starts MainActivity and applies the fade animations. Calling overridePendingTransition after
 * startActivity is what replaces the default transition with the fades.
 */
package com.teltalor.activity;

import android.content.Intent;

import com.teltalor.R;

class LoadingEnterMainTask implements Runnable {
	final LoadingActivity activity;

	LoadingEnterMainTask(LoadingActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity,
				MainActivity.class));
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}

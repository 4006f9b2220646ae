/*
 * Opens MainActivity from LoadingActivity, then swaps in the fade-in and fade-out transition.
 * overridePendingTransition must come right after startActivity to take effect.
 */
package com.teltalor.activity;

import android.content.Intent;

import com.teltalor.R;

class LoadingEnterMainAltTask implements Runnable {
	final LoadingActivity activity;

	LoadingEnterMainAltTask(LoadingActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity,
				MainActivity.class));
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}

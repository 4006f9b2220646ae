/*
 * Closes the boss screen by finishing the activity when the back control it is attached to is
 * clicked.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class BossBackListener implements View.OnClickListener {
	final BossActivity activity;

	BossBackListener(BossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Finishes the stadium-details activity when the back control it is attached to is clicked.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumDetailsBackListener implements View.OnClickListener {
	final StadiumDetailsActivity activity;

	StadiumDetailsBackListener(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

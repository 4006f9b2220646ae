/*
 * Finishes the public stadium-picking activity when the back control it is attached to is clicked.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class PickStadiumBackListener implements View.OnClickListener {
	final PublicPickStadiumActivity activity;

	PickStadiumBackListener(PublicPickStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

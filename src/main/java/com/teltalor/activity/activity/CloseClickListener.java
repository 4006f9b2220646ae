/*
 * Click listener that closes ActivityCommentActivity by finishing it, whichever view was clicked.
 */
package com.teltalor.activity.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ActivityCommentActivity activity;

	CloseClickListener(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

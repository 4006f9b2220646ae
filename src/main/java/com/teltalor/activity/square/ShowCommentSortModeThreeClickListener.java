/*
 * On click forwards ShowCommentActivity's current show to showDetailFragment with index 3; the
 * show field is read at click time.
 */
package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeThreeClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeThreeClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the show's photo at index 3.
		activity.showDetailFragment(activity.show, 3);
	}
}

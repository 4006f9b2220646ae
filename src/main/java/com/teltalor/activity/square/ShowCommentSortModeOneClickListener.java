/*
 * On click forwards ShowCommentActivity's current show to showDetailFragment with index 1; the
 * show field is read at click time.
 */
package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens the show's photo at index 1.
		activity.showDetailFragment(activity.show, 1);
	}
}

/*
 * On click forwards ShowCommentActivity's current show to showDetailFragment with index 2; the
 * show field is read at click time.
 */
package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeTwoClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeTwoClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens the show's photo at index 2.
		activity.showDetailFragment(activity.show, 2);
	}
}

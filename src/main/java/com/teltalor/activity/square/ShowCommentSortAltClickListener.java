/*
 * Click handler that calls showDetailFragment on ShowCommentActivity with its current show and
 * index 0, the same call as ShowCommentSortClickListener.
 */
package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortAltClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortAltClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens the show's photo at index 0.
		activity.showDetailFragment(activity.show, 0);
	}
}

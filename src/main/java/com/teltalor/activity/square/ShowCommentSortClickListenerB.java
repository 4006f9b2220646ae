/*
 * Click handler with the same effect as ShowCommentSortClickListener: showDetailFragment with the
 * activity's show, read when clicked, and index 0.
 */
package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortClickListenerB implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortClickListenerB(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the show's photo at index 0.
		activity.showDetailFragment(activity.show, 0);
	}
}

package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortAltClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortAltClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sorts the show's comments with mode 0.
		ShowCommentActivity.sortComments(activity, activity.show, 0);
	}
}

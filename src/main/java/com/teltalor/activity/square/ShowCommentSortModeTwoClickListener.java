package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeTwoClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeTwoClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sorts the show's comments with mode 2.
		ShowCommentActivity.sortComments(activity, activity.show, 2);
	}
}

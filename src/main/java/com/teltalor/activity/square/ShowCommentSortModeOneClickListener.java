package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sorts the show's comments with mode 1.
		ShowCommentActivity.sortComments(activity, activity.show, 1);
	}
}

package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeThreeClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeThreeClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Sorts the show's comments with mode 3.
		ShowCommentActivity.sortComments(activity, activity.show, 3);
	}
}

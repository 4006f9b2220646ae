package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Sorts the show's comments with mode 0.
		ShowCommentActivity.sortComments(activity, activity.show, 0);
	}
}

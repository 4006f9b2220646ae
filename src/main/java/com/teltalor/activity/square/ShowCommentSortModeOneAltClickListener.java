package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneAltClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneAltClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sorts with mode 1, like the other mode-1 listeners.
		ShowCommentActivity.sortComments(activity, activity.show, 1);
	}
}

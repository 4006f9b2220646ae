package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortDefaultClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortDefaultClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sorts with mode 0, like the other mode-0 listeners.
		ShowCommentActivity.sortComments(activity, activity.show, 0);
	}
}

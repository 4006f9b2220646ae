package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeTwoClickListenerB implements android.view.View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeTwoClickListenerB(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Sorts with mode 2, like the other mode-2 listener.
		ShowCommentActivity.sortComments(activity, activity.show, 2);
	}
}

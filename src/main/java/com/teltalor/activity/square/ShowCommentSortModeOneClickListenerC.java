package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneClickListenerC implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneClickListenerC(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Sorts with mode 1, like the other mode-1 listeners.
		ShowCommentActivity.sortComments(activity, activity.show, 1);
	}
}

package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeTwoClickListenerB implements android.view.View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeTwoClickListenerB(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the photo at index 2, like the other index-2 listeners.
		activity.showDetailFragment(activity.show, 2);
	}
}

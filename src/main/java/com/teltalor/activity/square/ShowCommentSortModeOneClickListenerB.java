package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneClickListenerB implements android.view.View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneClickListenerB(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the photo at index 1, like the other index-1 listeners.
		activity.showDetailFragment(activity.show, 1);
	}
}

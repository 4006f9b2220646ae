package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneAltClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneAltClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens the photo at index 1, like the other index-1 listeners.
		activity.showDetailFragment(activity.show, 1);
	}
}

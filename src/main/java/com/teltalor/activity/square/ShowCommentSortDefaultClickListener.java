package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortDefaultClickListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortDefaultClickListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens the photo at index 0, like the other index-0 listeners.
		activity.showDetailFragment(activity.show, 0);
	}
}

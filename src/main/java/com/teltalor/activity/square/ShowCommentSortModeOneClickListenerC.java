package com.teltalor.activity.square;

import android.view.View;

class ShowCommentSortModeOneClickListenerC implements View.OnClickListener {
	final ShowCommentActivity activity;

	ShowCommentSortModeOneClickListenerC(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the photo at index 1, like the other index-1 listeners.
		activity.showDetailFragment(activity.show, 1);
	}
}

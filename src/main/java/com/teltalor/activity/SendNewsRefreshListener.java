/*
 * After each back stack change, the image strip's parent is shown only if imagePaths holds at
 * least one path, and the image adapter redraws from the current list.
 */
package com.teltalor.activity;

import android.view.View;

class SendNewsRefreshListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
	final SendNewsActivity activity;

	SendNewsRefreshListener(SendNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		if (activity.imagePaths.size() == 0) {
			activity.showParent.setVisibility(View.GONE);
		} else {
			activity.showParent.setVisibility(View.VISIBLE);
		}
		activity.imageAdapter.notifyDataSetChanged();
	}
}

/*
 * Decides after each layout pass whether ShowCommentActivity's whole-text button is shown. Content
 * over 5 lines shows it with the expand listener, while under 5 lines or no layout yet hides it.
 */
package com.teltalor.activity.square;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class ShowCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ShowCommentActivity activity;

	ShowCommentLayoutListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		Layout layout = activity.contentText.getLayout();
		if (layout != null) {
			int lines = layout.getLineCount();
			if (lines > 5) {
				activity.wholeText.setVisibility(View.VISIBLE);
				activity.wholeText.setOnClickListener(new ShowCommentExpandClickListener(this));
			} else if (lines >= 5) {
				int ellipsisCount = layout.getEllipsisCount(lines - 1);
				if (ellipsisCount > 0) {
					activity.wholeText.setVisibility(View.VISIBLE);
					activity.wholeText.setOnClickListener(new ShowCommentCollapseClickListener(this));
				} else {
					activity.wholeText.setVisibility(View.GONE);
				}
			} else {
				activity.wholeText.setVisibility(View.GONE);
			}
		} else {
			activity.wholeText.setVisibility(View.GONE);
		}
	}
}

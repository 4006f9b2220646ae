/*
 * On click opens a FullTextDialog for the activity's show, reaching the activity through the
 * ShowCommentLayoutListener that created it; the expand listener does the same.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.view.dialog.FullTextDialog;

class ShowCommentCollapseClickListener implements View.OnClickListener {
	final ShowCommentLayoutListener listener;

	ShowCommentCollapseClickListener(ShowCommentLayoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		new FullTextDialog(listener.activity, listener.activity.show).show();
	}
}

/*
 * Opens a FullTextDialog with the activity's show on click; ShowCommentLayoutListener attaches it
 * when the content text runs past five lines.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.view.dialog.FullTextDialog;

class ShowCommentExpandClickListener implements View.OnClickListener {
	final ShowCommentLayoutListener listener;

	ShowCommentExpandClickListener(ShowCommentLayoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		new FullTextDialog(listener.activity, listener.activity.show).show();
	}
}

package com.teltalor.activity.square;

import android.widget.TextView;

class ShowCommentTextErrorListener implements com.a.a.w {
	final ShowCommentActivity activity;

	final TextView textView;

	ShowCommentTextErrorListener(ShowCommentActivity activity, TextView textView) {
		this.activity = activity;

		this.textView = textView;
	}

	@Override
	public void a(com.a.a.ac error) {
		// Any failure sets the text to a fixed placeholder label.
		textView.setText("未知");
	}
}

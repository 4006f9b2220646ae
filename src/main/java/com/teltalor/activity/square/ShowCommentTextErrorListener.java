/*
 * When the request fails for any reason, sets the TextView given at construction to 未知 (unknown)
 * instead of leaving its previous text.
 */
package com.teltalor.activity.square;

import android.widget.TextView;

class ShowCommentTextErrorListener implements com.android.volley.Response.ErrorListener {
	final ShowCommentActivity activity;

	final TextView textView;

	ShowCommentTextErrorListener(ShowCommentActivity activity, TextView textView) {
		this.activity = activity;

		this.textView = textView;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		textView.setText("未知");
	}
}

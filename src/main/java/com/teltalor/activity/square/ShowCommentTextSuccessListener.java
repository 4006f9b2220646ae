/*
 * Fills the TextView given at construction with the name of the first Region in the response,
 * ignoring any later regions. Because the view is fixed per instance, each target view needs its
 * own listener.
 */
package com.teltalor.activity.square;

import android.widget.TextView;

import com.teltalor.model.Region;

import java.util.ArrayList;

class ShowCommentTextSuccessListener implements com.android.volley.Response.Listener<ArrayList<Region>> {
	final ShowCommentActivity activity;

	final TextView textView;

	ShowCommentTextSuccessListener(ShowCommentActivity activity, TextView textView) {
		this.activity = activity;

		this.textView = textView;
	}

	@Override
	public void onResponse(ArrayList<Region> response) {
		textView.setText(response.get(0).getName());
	}
}

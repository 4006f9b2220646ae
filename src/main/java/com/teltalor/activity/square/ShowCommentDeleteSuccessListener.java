/*
 * On a successful delete, removes the Comment captured when the request was made from the
 * activity's comments and refreshes the adapter; the returned id list is not read.
 */
package com.teltalor.activity.square;

import com.teltalor.model.Comment;

import java.util.ArrayList;

class ShowCommentDeleteSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
	final ShowCommentActionListener listener;

	final Comment comment;

	ShowCommentDeleteSuccessListener(ShowCommentActionListener listener, Comment comment) {
		this.listener = listener;

		this.comment = comment;
	}

	@Override
	public void onResponse(ArrayList<Integer> response) {
		listener.activity.comments.remove(comment);
		listener.activity.adapter.notifyDataSetChanged();
	}
}

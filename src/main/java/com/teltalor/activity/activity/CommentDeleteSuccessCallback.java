/*
 * Removes a deleted comment from ActivityCommentActivity's list once the server confirms,
 * refreshes the adapter and posts the new count as a Level event.
 */
package com.teltalor.activity.activity;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Level;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

class CommentDeleteSuccessCallback implements Response.Listener<ArrayList<Integer>> {

	final CommentItemListener owner;
	final Comment2 comment;

	CommentDeleteSuccessCallback(CommentItemListener me, Comment2 c) {
		owner = me;
		comment = c;
	}

	@Override
	public void onResponse(ArrayList<Integer> result) {
		owner.activity.comments.remove(comment);
		owner.activity.commentAdapter.notifyDataSetChanged();
		// The count is taken after removal, so 7 comments post Level(6).
		EventBus.getDefault().post(new Level(owner.activity.comments.size()));
	}
}

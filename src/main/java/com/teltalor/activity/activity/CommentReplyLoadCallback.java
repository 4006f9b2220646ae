package com.teltalor.activity.activity;

import com.a.a.x;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

/**
 * After a reply is posted, reloads comments, resets the reply target to "" and 0, and clears and
 * hides the input.
 */
class CommentReplyLoadCallback implements x<ArrayList<Comment2>> {

	final ActivityCommentActivity activity;

	CommentReplyLoadCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void a(ArrayList<Comment2> result) {
		activity.fetchData();
		activity.setReplyTarget("", 0);
		activity.replyPanel.clearInput();
		activity.replyPanel.hideInput();
	}
}

package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

/**
 * After a reply is posted, reloads comments, resets the reply target to "" and 0, and resets the
 * emoji toggle and hides the input (the fragment already cleared the text on send).
 */
class CommentReplyLoadCallback implements Response.Listener<ArrayList<Comment2>> {

	final ActivityCommentActivity activity;

	CommentReplyLoadCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Comment2> result) {
		activity.f();
		activity.setReplyTarget("", 0);
		activity.replyPanel.resetEmojiToggle();
		activity.replyPanel.hideKeyboard();
	}
}

/*
 * Volley success listener bound to ActivityPersonalActivity. The comment list it receives is not
 * used, because the comments are fetched again through f.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

/**
 * After a comment or reply is posted, reloads the comments, drops the reply target and closes the
 * emoji panel and the keyboard.
 */
class PersonalCommentPostCallback implements Response.Listener<ArrayList<Comment2>> {

	final ActivityPersonalActivity activity;

	PersonalCommentPostCallback(ActivityPersonalActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Comment2> result) {
		activity.f();
		// An empty name and 0 clear the reply target, so the next post is a plain comment.
		activity.setReply("", 0);
		activity.replyFragment.resetEmojiToggle();
		activity.replyFragment.hideKeyboard();
	}
}

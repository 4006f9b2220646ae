package com.teltalor.activity.activity;

import com.a.a.x;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

/**
 * After a comment or reply is posted, reloads the comments, drops the reply target and closes the
 * emoji panel and the keyboard.
 */
class PersonalCommentPostCallback implements x<ArrayList<Comment2>> {

	final ActivityPersonalActivity activity;

	PersonalCommentPostCallback(ActivityPersonalActivity act) {
		activity = act;
	}

	@Override
	public void a(ArrayList<Comment2> result) {
		activity.f();
		activity.setReply("", 0);
		activity.replyFragment.resetEmojiToggle();
		activity.replyFragment.hideKeyboard();
	}
}

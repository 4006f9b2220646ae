/*
 * After a successful comment request, calls the activity's f(), resets the reply target to an
 * empty name with position 0, empties the reply input and hides the keyboard; the returned list is
 * not read.
 */
package com.teltalor.activity.square;

import com.teltalor.model.ArticleComment;

import java.util.ArrayList;

class ArticleCommentSuccessListener implements com.android.volley.Response.Listener<ArrayList<ArticleComment>> {
	final ArticleCommentActivity activity;

	ArticleCommentSuccessListener(ArticleCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<ArticleComment> response) {
		activity.f();
		activity.setReplyTo("", 0);
		activity.replyFragment.clearInput();
		activity.replyFragment.hideKeyboard();
	}
}

/*
 * Routes comment-row actions from CommentAdapter3 to ShowCommentActivity. A reply goes to replyTo,
 * a self-comment click hides the input, and a delete sends a deleteShowComment request.
 */
package com.teltalor.activity.square;

import com.teltalor.adapter.CommentAdapter3;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Comment;

abstract class ShowCommentActionListener implements CommentAdapter3.CommentActionListener {
	final ShowCommentActivity activity;

	ShowCommentActionListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReply(String name, int position) {
		activity.replyTo(name, position);
	}

	@Override
	public void onDeleteComment(Comment comment) {
		// The id is cast to int; the success listener keeps the Comment so it can remove it from
		// the list later.
		activity.executeRequest(ApiRequests.deleteShowComment(
				(int) comment.getId(),
				activity.showId,
				new ShowCommentDeleteSuccessListener(this, comment),
				new ShowCommentDeleteErrorListener(this)
		));
	}

	@Override
	public void onSelfCommentClick() {
		activity.hideCommentInput();
	}
}

/*
 * Bridges comment-row actions to ActivityCommentActivity: a reply sets the reply target, a
 * selected comment is deleted on the server with the two delete callbacks handling the outcome,
 * and refresh hides the reply panel.
 */
package com.teltalor.activity.activity;

import com.teltalor.adapter.GroupActionListener;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Comment2;

class CommentItemListener implements GroupActionListener {

	final ActivityCommentActivity activity;

	CommentItemListener(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onResult(String username, int id) {
		activity.setReplyTarget(username, id);
	}

	@Override
	public void onItemSelected(Comment2 comment) {
		// Both ids are narrowed to int; the comment goes to the success callback so it can be
		// removed locally.
		activity.executeRequest(ApiRequests.deleteActivityComment((int) comment.getId(),
				(int) comment.getActivityId(), new CommentDeleteSuccessCallback(this, comment),
				new CommentDeleteErrorCallback2(this)));
	}

	@Override
	public void refresh() {
		activity.hideReplyPanel();
	}
}

/*
 * Appends a further page of comments, advances page, turns pull-to-load off after a short page and
 * ends the load-more footer.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

class CommentsMoreCallback implements Response.Listener<ArrayList<Comment2>> {

	final ActivityCommentActivity activity;

	CommentsMoreCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Comment2> result) {
		activity.page++;
		activity.comments.addAll(result);
		// Fewer than 20, for example 4, means this was the last page.
		if (result.size() < 20) {
			activity.commentList.disablePullLoad();
		}
		activity.commentList.stopLoadMore();
		activity.commentAdapter.notifyDataSetChanged();
	}
}

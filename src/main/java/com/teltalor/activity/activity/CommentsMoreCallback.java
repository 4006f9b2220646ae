package com.teltalor.activity.activity;

import com.a.a.x;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

class CommentsMoreCallback implements x<ArrayList<Comment2>> {

	final ActivityCommentActivity activity;

	CommentsMoreCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void a(ArrayList<Comment2> result) {
		activity.page++;
		activity.comments.addAll(result);
		// A page of fewer than 20 items is the last one, so pulling for more is then turned off.
		if (result.size() < 20) {
			activity.commentList.disablePullLoad();
		}
		activity.commentList.stopLoadMore();
		activity.commentAdapter.notifyDataSetChanged();
	}
}

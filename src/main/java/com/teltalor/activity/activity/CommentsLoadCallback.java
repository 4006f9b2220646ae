/*
 * Handles a fresh load of comments in ActivityCommentActivity. It replaces the list, resets page
 * to 1, sets pull-to-load by page size, stops the refresh header and posts the comment count as a
 * Level event.
 */
package com.teltalor.activity.activity;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Level;
import com.teltalor.model.Comment2;

import java.util.ArrayList;
import java.util.Date;

class CommentsLoadCallback implements Response.Listener<ArrayList<Comment2>> {

	final ActivityCommentActivity activity;

	CommentsLoadCallback(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Comment2> result) {
		// Reset here so CommentsMoreCallback counts further pages up from 1.
		activity.page = 1;
		activity.comments.clear();
		activity.comments.addAll(result);
		activity.commentList.setAdapter(activity.commentAdapter);
		activity.commentAdapter.notifyDataSetChanged();
		activity.loadingDialog.dismiss();
		// Only an exactly full page of 20 enables load-more; 0 to 19 comments disable it.
		if (activity.comments.size() == 20) {
			// Set pull load.
			activity.commentList.setPullLoadEnable(activity);
		} else {
			activity.commentList.disablePullLoad();
		}
		activity.commentList.setAdapter(activity.commentAdapter);
		activity.commentList.stopRefresh(new Date());

		EventBus.getDefault().post(new Level(activity.comments.size()));

		// A non-zero commentId (the intent's reply target) sets the reply hint on the first load only.
		if (activity.commentId != 0) {
			activity.setReplyHint(activity.replyUserName, activity.commentId);
			activity.commentId = 0;
		}
	}
}

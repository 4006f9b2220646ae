/*
 * Click handler that opens ShowCommentActivity for the feed, passing its id as showId, and starts
 * it for a result with request code 2222 so the hosting activity receives a result callback.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class ShowCommentListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	ShowCommentListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(outer.activity, ShowCommentActivity.class);
		intent.putExtra("showId", target.getId());
		outer.activity.startActivityForResult(intent, 2222);
	}
} // ShowCommentListener

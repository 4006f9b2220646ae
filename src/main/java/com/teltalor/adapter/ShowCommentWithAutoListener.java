/*
 * Opens ShowCommentActivity like ShowCommentListener, with the same showId extra and request code
 * 2222, plus an autoComment extra of 1; the two listeners differ only in that extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class ShowCommentWithAutoListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	ShowCommentWithAutoListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(outer.activity, ShowCommentActivity.class);
		intent.putExtra("autoComment", 1);
		intent.putExtra("showId", target.getId());
		outer.activity.startActivityForResult(intent, 2222);
	}
} // ShowCommentWithAutoListener

/*
 * Comment-entry click handler that reads the feed item from the view tag and starts
 * ShowCommentActivity for a result with code 2222.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class CommentClickListener32 implements View.OnClickListener {
	final ShowListAdapter adapter;

	CommentClickListener32(ShowListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, ShowCommentActivity.class);
		// This cast needs the clicked view to have been tagged with its Feed before the click.
		intent.putExtra("showId", ((Feed) v.getTag()).getId());
		((Activity) this.adapter.context).startActivityForResult(intent, 2222);
	}
}

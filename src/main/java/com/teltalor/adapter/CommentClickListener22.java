/*
 * Click handler that opens ShowCommentActivity for the feed item stored as the clicked view's tag,
 * and waits for a result under request code 2222.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class CommentClickListener22 implements View.OnClickListener {
	final ShowListAdapter adapter;

	CommentClickListener22(ShowListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) { //评论点击进入
		Intent intent = new Intent(this.adapter.context, ShowCommentActivity.class);
		// The view's tag must be a Feed; any other tag type throws ClassCastException here.
		intent.putExtra("showId", ((Feed) v.getTag()).getId());
		((Activity) this.adapter.context).startActivityForResult(intent, 2222);
	}
}

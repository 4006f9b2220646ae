/*
 * Login-gated comment button. A logged-in user gets ShowCommentActivity for the tagged feed item,
 * started for result code 2222; anyone else sees a "please log in first" toast and is sent to
 * LoginActivity.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class CommentClickListener4 implements View.OnClickListener {
	final ShowListAdapter adapter;

	CommentClickListener4(ShowListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The login check runs on every click, so logging in and coming back lets the same button
		// go straight through.
		if (this.adapter.userDao.hasLoginInfo()) {
			Intent intent = new Intent(this.adapter.context, ShowCommentActivity.class);
			// The autoComment extra set to 1 is sent only on this path, and not by the other
			// comment listeners.
			intent.putExtra("autoComment", 1);
			intent.putExtra("showId", ((Feed) v.getTag()).getId());
			((Activity) this.adapter.context).startActivityForResult(intent, 2222);
		} else {
			Toast.makeText(this.adapter.context, "请先登录再操作", Toast.LENGTH_SHORT).show();
			this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
		}
	}
}

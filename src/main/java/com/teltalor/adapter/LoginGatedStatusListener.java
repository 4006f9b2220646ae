/*
 * Login-gated click handler. A logged-in user triggers the adapter's loadComments for the bound
 * item and row; otherwise a "please log in first" toast appears and LoginActivity opens.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.model.Feed;

class LoginGatedStatusListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;
	final GroundViewHolder holder;

	LoginGatedStatusListener(ShowListAdapter adapter, Feed show, GroundViewHolder holder) {
		this.adapter = adapter;
		this.show = show;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The check is made at click time, so the same listener behaves differently before and
		// after login.
		if (this.adapter.userDao.hasLoginInfo()) {
			this.adapter.loadComments(this.show, this.holder);
		} else {
			Toast.makeText(this.adapter.context, "请先登录再操作", Toast.LENGTH_SHORT).show();
			this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
		}
	}
}

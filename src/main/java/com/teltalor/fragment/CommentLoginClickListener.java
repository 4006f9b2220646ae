/*
 * Opens the comment screen for the current show with autoComment set to 1, but only when dataStore
 * holds login info; otherwise it shows a toast and starts LoginActivity.
 */
package com.teltalor.fragment;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.square.ShowCommentActivity;

class CommentLoginClickListener implements View.OnClickListener{
	
	final ShowPhotoFragment owner;
	
	CommentLoginClickListener(ShowPhotoFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The login check is made on each click, so signing in elsewhere takes effect on the next
		// tap.
		if (owner.dataStore.hasLoginInfo()){
            Intent intent = new Intent();
            intent.putExtra("showId", owner.currentShow.getId());
            intent.putExtra("autoComment", 1);
            intent.setClass(owner.getActivity(), ShowCommentActivity.class);
            owner.startActivity(intent);
        }else{
            owner.showToast("请登录后再操作");
            // Started without a result, so the comment screen does not open by itself after login.
            owner.startActivity(new Intent(owner.getActivity(), LoginActivity.class));
        }
	}
}

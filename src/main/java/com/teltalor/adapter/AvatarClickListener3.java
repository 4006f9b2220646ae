/*
 * Opens PersonalInfoActivity for a comment's author when its avatar is tapped, taking the Comment
 * from the view tag that CommentAdapter3.getView sets.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Comment;

class AvatarClickListener3 implements View.OnClickListener{
	final CommentAdapter3 adapter;
	AvatarClickListener3(CommentAdapter3 adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The long user id is narrowed to int for the extra.
		intent.putExtra("userId", (int)((Comment)v.getTag()).getUserId());
		intent.setClass(adapter.context, PersonalInfoActivity.class);
		adapter.context.startActivity(intent);
	}
}

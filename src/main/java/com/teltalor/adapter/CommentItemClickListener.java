/*
 * Opens PersonalInfoActivity for a comment's author. It reads the ArticleComment from the clicked
 * view's tag, which CommentListAdapter sets on the avatar, and casts the user id to int for the
 * "userId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.ArticleComment;

class CommentItemClickListener implements View.OnClickListener {

	final CommentListAdapter owner;
	
	CommentItemClickListener(CommentListAdapter adapter) {
		this.owner = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("userId", (int) ((ArticleComment) v.getTag()).getUserId());
		intent.setClass(owner.context, PersonalInfoActivity.class);
		owner.context.startActivity(intent);	
	}

}

/*
 * Opens PersonalInfoActivity for the author of the comment being replied to, passing that user's
 * id narrowed to int. CommentAdapter3 attaches this listener only to rows that have a reply
 * target.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Comment;

class ProfileClickListener2 implements View.OnClickListener {
	final CommentAdapter3 adapter;
	final Comment comment;

	ProfileClickListener2(CommentAdapter3 adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {

		adapter.context.startActivity(new Intent(adapter.context,
				PersonalInfoActivity.class).putExtra("userId",
				(int) comment.getToComment().getUser().getId()));
	}
}

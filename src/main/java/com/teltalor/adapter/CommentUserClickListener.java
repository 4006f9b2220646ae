/*
 * Opens PersonalInfoActivity for the user whose comment was replied to, passing that user's id
 * cast to int as "userId". CommentListAdapter attaches this listener only when the replied-to
 * comment is non-null.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.ArticleComment;

class CommentUserClickListener implements View.OnClickListener {

	final CommentListAdapter owner;
	final ArticleComment comment;
	
	CommentUserClickListener(CommentListAdapter adapter, ArticleComment comment) {
		this.owner = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		owner.context.startActivity(new Intent(owner.context, PersonalInfoActivity.class).putExtra("userId", (int) comment.getToComment().getUser().getId()));
	}

}

/*
 * Callbacks a comment row raises for replying, deleting, and tapping one's own comment.
 */
package com.teltalor.adapter;

import com.teltalor.model.Comment;

public interface CommentActionListener {

	public void onReply(String text, int position);
	
	public void onDeleteComment(Comment comment);
	
	public void onSelfCommentClick();
}

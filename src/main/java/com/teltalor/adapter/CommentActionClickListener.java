/*
 * Handles a tap on a comment row. With no session, it asks the user to log in. On the user's own
 * comment, it opens a delete dialog. Otherwise, it asks the adapter's listener to start a reply
 * with the stored text and position.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Comment;
import com.teltalor.view.dialog.DeleteDialog;

class CommentActionClickListener implements View.OnClickListener {
	final CommentAdapter3 adapter;
	final Comment comment;
	final String text;
	final int position;

	CommentActionClickListener(CommentAdapter3 adapter, Comment comment,
			String text, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.text = text;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!DataManager.getInstance().isSessionReady()) {
			Toast.makeText(adapter.context, "请先登录再操作", Toast.LENGTH_SHORT)
					.show();
			adapter.context.startActivity(new Intent(adapter.context,
					LoginActivity.class));
			// Returning here keeps a signed-out user away from the delete and reply paths.
			return;
		}
		if (comment.getUser().getId() == adapter.dao.getUserId()) {

			adapter.listener.onSelfCommentClick();
			// The dialog is stored on the adapter so DeleteClickListener4 can dismiss it after
			// reporting the delete.
			adapter.deleteDialog = new DeleteDialog(adapter.context,
					new DeleteClickListener4(this), "");

			adapter.deleteDialog.setCanceledOnTouchOutside(true);
			adapter.deleteDialog.show();
		} else {
			adapter.listener.onReply(text, position);
		}
	}
}

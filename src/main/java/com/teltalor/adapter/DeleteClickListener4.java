/*
 * Handles clicks inside the delete dialog. Only the delete button reports the comment through the
 * adapter's listener and closes the dialog; any other id does nothing.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.R;

class DeleteClickListener4 implements View.OnClickListener{
	final CommentActionClickListener parent;
	DeleteClickListener4(CommentActionClickListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete:
			parent.adapter.listener.onDeleteComment(parent.comment);
			parent.adapter.deleteDialog.dismiss();
			break;
		default:
			break;
		}
	}
}

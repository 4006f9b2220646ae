/*
 * Click handler for one CommentAdapter row, holding its comment, content and position. Without a
 * ready session it toasts and opens LoginActivity. On the user's own comment it calls host.refresh
 * and shows a DeleteDialog; on anyone else's comment it hands content and position to
 * host.onResult.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Comment2;
import com.teltalor.view.dialog.DeleteDialog;

class CommentRowClickListener implements View.OnClickListener {
    final Comment2 comment;
    final String content;
    final int position;
    final CommentAdapter parent;

    CommentRowClickListener(final CommentAdapter listener, final Comment2 c, final String con, final int p) {
    	this.parent = listener;
    	this.comment = c;
    	this.content = con;
    	this.position = p;
    }

    @Override
    public void onClick(View v) {

        if (DataManager.getInstance().isSessionReady()) {
        	// The comment author's id is compared with parent.userDao's user id to choose between
        	// deleting and replying.
        	if (comment.getUser().getId() == parent.userDao.getUserId()) {
        		parent.host.refresh();
                // The dialog is stored in parent.deleteDialog, replacing any earlier one;
                // DeleteClickListener2 gets this listener and so its comment and position.
                parent.deleteDialog = new DeleteDialog(parent.context, new DeleteClickListener2(this), "");
                parent.deleteDialog
                        .setCanceledOnTouchOutside(true);
                parent.deleteDialog.show();
			} else {
				parent.host.onResult(content, position);
			}
        } else {
            Toast.makeText(parent.context, "请先登录再操作", Toast.LENGTH_SHORT)
                    .show();
            parent.context.startActivity(new Intent(parent.context,
                    LoginActivity.class));
        }
    }
}

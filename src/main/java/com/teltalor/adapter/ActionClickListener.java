/*
 * Handles a click on a comment's action control in CommentListAdapter. Without a ready session it
 * shows a toast and opens LoginActivity. When the comment's author id equals the logged-in user's
 * id, it calls onBeforeDelete and shows a DeleteDialog, whose DeleteDialogListener does the
 * deletion. Otherwise it hands the action and row position to the adapter's OrderActionListener.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.model.ArticleComment;
import com.teltalor.view.dialog.DeleteDialog;

class ActionClickListener implements View.OnClickListener {
    final CommentListAdapter owner;
    final ArticleComment order;
    final String action;
    final int position;

    ActionClickListener(CommentListAdapter owner, ArticleComment order, String action, int position) {
        super();
        this.owner = owner;
        this.order = order;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (DataManager.getInstance().isSessionReady()) {
            if (order.getUser().getId() == owner.dataManager.getUserId()) {
                owner.actionListener.onBeforeDelete();
                // The dialog is stored on the adapter so that DeleteDialogListener can dismiss it
                // after the deletion callback.
                owner.deleteDialog = new DeleteDialog(owner.context, new DeleteDialogListener(this), "");
                owner.deleteDialog.setCanceledOnTouchOutside(true);
                owner.deleteDialog.show();
            } else
                owner.actionListener.onAction(action, position);
        } else {
            Toast.makeText(owner.context, "请先登录再操作", Toast.LENGTH_SHORT).show();
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
        }
    }
}

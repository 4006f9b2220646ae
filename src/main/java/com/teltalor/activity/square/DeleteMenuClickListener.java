/*
 * Opens a ShareDialog whose extra button is labelled for deletion. The dialog is wired to a
 * DeleteMenuCallback that reaches the activity through this listener.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.view.dialog.ShareDialog;

class DeleteMenuClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    DeleteMenuClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog dialog = new ShareDialog(activity, "删除", new DeleteMenuCallback(this));
        dialog.show();
    }
}

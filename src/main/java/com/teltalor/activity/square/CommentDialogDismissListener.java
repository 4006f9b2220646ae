/*
 * When the dialog is dismissed, a CommentInputRefreshTask is posted to the activity's handler to
 * run 100 ms later, which brings the comment keyboard back up.
 */
package com.teltalor.activity.square;

import android.content.DialogInterface;

class CommentDialogDismissListener implements DialogInterface.OnDismissListener {

    final ShowCommentActivity activity;

    CommentDialogDismissListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.handler.postDelayed(new CommentInputRefreshTask(this), 100);
    }
}

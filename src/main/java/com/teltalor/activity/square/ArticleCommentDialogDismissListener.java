/*
 * Dismiss listener for a dialog in ArticleCommentActivity. It defers the follow-up work to the
 * activity's handler through CommentDialogDismissRunnable.
 */
package com.teltalor.activity.square;

import android.content.DialogInterface;

class ArticleCommentDialogDismissListener implements DialogInterface.OnDismissListener {
    final ArticleCommentActivity activity;

    ArticleCommentDialogDismissListener(ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void onDismiss(final DialogInterface d) {
        // The keyboard is requested 100 ms later, after the dismiss callback has returned.
        activity.handler.postDelayed(new CommentDialogDismissRunnable(this), 100);
    }
}

/*
 * Closes ArticleCommentActivity whenever the dialog this listener is attached to is cancelled.
 */
package com.teltalor.activity.square;

import android.content.DialogInterface;

class CommentCancelListener implements DialogInterface.OnCancelListener {
    private final ArticleCommentActivity activity;

    CommentCancelListener(ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        activity.finish();
    }
}

package com.teltalor.activity.square;

/**
 * Delayed step posted by ArticleCommentDialogDismissListener; it only reopens the reply keyboard.
 */
class CommentDialogDismissRunnable implements Runnable {
    final ArticleCommentDialogDismissListener parent;

    CommentDialogDismissRunnable(ArticleCommentDialogDismissListener parent) { this.parent = parent; }

    @Override
    public void run() {
        parent.activity.replyFragment.showKeyboard();
    }
}

package com.teltalor.activity.square;

/**
 * Delayed step posted by CommentDialogDismissListener; it only reopens the reply keyboard.
 */
class CommentDialogDismissRunnable implements Runnable {
    final CommentDialogDismissListener parent;

    CommentDialogDismissRunnable(CommentDialogDismissListener parent) { this.parent = parent; }

    @Override
    public void run() {
        parent.activity.replyFragment.showKeyboard();
    }
}

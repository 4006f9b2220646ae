/*
 * Delayed task posted by CommentDialogDismissListener that reopens the soft keyboard on the
 * comment input.
 */
package com.teltalor.activity.square;

class CommentInputRefreshTask implements Runnable {

    final CommentDialogDismissListener parent;

    CommentInputRefreshTask(CommentDialogDismissListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.commentInput.showKeyboard();
    }
}

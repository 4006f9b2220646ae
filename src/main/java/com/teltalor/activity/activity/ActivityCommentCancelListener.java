/*
 * Finishes ActivityCommentActivity when the dialog this listener is attached to is cancelled, so
 * backing out of that dialog also closes the screen.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class ActivityCommentCancelListener implements DialogInterface.OnCancelListener {
    final ActivityCommentActivity activity;

    ActivityCommentCancelListener(ActivityCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

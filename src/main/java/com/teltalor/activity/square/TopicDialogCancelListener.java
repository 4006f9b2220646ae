/*
 * Cancelling the dialog this listener is registered on also finishes the TopicsDetailsActivity.
 */
package com.teltalor.activity.square;

import android.content.DialogInterface;

class TopicDialogCancelListener implements DialogInterface.OnCancelListener {

    final TopicsDetailsActivity activity;

    TopicDialogCancelListener(TopicsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

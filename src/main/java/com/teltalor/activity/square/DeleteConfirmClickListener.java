/*
 * Confirm button of the delete dialog. It queues a delete request for showId, with
 * DeleteResponseListener and DeleteErrorListener as callbacks, then cancels the dialog.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Request;
import com.teltalor.api.ApiRequests;

class DeleteConfirmClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;
    final Dialog dialog;

    DeleteConfirmClickListener(ShowCommentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Request request =
                ApiRequests.deleteShow(activity.showId, new DeleteResponseListener(this), new DeleteErrorListener(this));
        activity.executeRequest(request);
        // The dialog is cancelled right after queueing, so it closes before the server answers.
        dialog.cancel();
    }
}

/*
 * Click handler for the delete confirmation. It queues a deleteShow request for the stored id with
 * success and failure callbacks, then cancels the dialog at once without waiting for the server's
 * reply.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

class DeleteTopicConfirmListener implements View.OnClickListener {
    final TopicListAdapter owner;
    private final int targetId;
    private final Dialog dialog;

    DeleteTopicConfirmListener(TopicListAdapter owner, int targetUserId, Dialog dialog) {
        this.owner = owner;
        // The id passed in as targetUserId is the one sent to deleteShow.
        this.targetId = targetUserId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DzApplication.addRequest(ApiRequests.deleteShow(targetId,
                new DeleteTopicSuccessCallback(this),
                new DeleteTopicFailureListener(this)));
        dialog.cancel();
    }
}

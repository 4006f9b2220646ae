/*
 * Confirm handler for a delete dialog. It queues the delete request for the stored position on the
 * application's Volley queue, then cancels the dialog.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

final class DeleteConfirmClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final int position;
    final Dialog dialog;

    DeleteConfirmClickListener(EventAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DzApplication.addToRequestQueue(ApiRequests.deleteShow(position, new DeleteSuccessListener(this), new DeleteErrorListener(this)));
        // The dialog closes right after queuing, before any reply arrives; the outcome comes later
        // through DeleteSuccessListener or DeleteErrorListener.
        dialog.cancel();
    }
}

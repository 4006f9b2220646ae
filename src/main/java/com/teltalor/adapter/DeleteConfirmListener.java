/*
 * Click handler for the confirm button of a delete dialog: it queues a delete request for the
 * stored id through DzApplication, then cancels the dialog.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

class DeleteConfirmListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final int id;
	final Dialog dialog;

	DeleteConfirmListener(final BroadcastAdapter outer, final int id, final Dialog dialog) {
		this.outer = outer;
		this.id = id;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DzApplication.addRequest(ApiRequests.deleteShow(id,
				new DeleteSuccessCallback(this), 
				new DeleteErrorIgnore(this)));
		// Runs right after the request is queued, not when it answers, so the dialog closes
		// whether the delete later succeeds or fails.
		dialog.cancel();
	}
} // DeleteConfirmListener

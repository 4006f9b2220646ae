/*
 * Confirm-button handler for a dialog. It hands DzApplication.addRequest a deleteShow request
 * built from the stored position, with DeleteSuccessCallback2 and ErrorListener as callbacks, and
 * then cancels the dialog.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Feed;

class ClapConfirmClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final int position;
	final Feed show;
	final Dialog dialog;

	ClapConfirmClickListener(ShowListAdapter adapter, int position, Feed show, Dialog dialog) {
		this.adapter = adapter;
		this.position = position;
		this.show = show;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DzApplication.addRequest(ApiRequests.deleteShow(this.position, new DeleteSuccessCallback2(this), new ErrorListener(this)));
		// The dialog is cancelled right after the request is queued, without waiting for either
		// callback.
		this.dialog.cancel();
	}
}

/*
 * Finishes ShowCommentActivity when the dialog this is registered on is cancelled, so cancelling
 * that dialog also leaves the screen.
 */
package com.teltalor.activity.square;

import android.content.DialogInterface;

class ShowCommentCancelListener implements DialogInterface.OnCancelListener {
	final ShowCommentActivity activity;

	ShowCommentCancelListener(ShowCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}

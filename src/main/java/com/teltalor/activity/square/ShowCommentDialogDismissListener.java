/*
 * Click handler that cancels the given dialog; cancel, unlike dismiss, also fires any
 * OnCancelListener set on that dialog.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.view.View;

class ShowCommentDialogDismissListener implements View.OnClickListener {
	final ShowCommentActivity activity;

	final Dialog dialog;

	ShowCommentDialogDismissListener(ShowCommentActivity activity, Dialog dialog) {
		this.activity = activity;

		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}

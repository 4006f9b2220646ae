/*
 * Cancels the dialog it was built with when the view is clicked, so any cancel listener set on
 * that dialog runs.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener2 implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Dialog dialog;

	DialogCancelListener2(ShowListAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}

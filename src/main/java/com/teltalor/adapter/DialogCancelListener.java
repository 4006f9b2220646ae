/*
 * Click handler that cancels the dialog it was built with and does nothing else.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Dialog dialog;

	DialogCancelListener(final BroadcastAdapter outer, final Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
} // DialogCancelListener

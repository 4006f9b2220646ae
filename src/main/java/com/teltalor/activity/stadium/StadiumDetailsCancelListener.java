/*
 * Finishes the stadium-details activity when the dialog it is attached to is cancelled, for
 * example with the back key.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

class StadiumDetailsCancelListener implements DialogInterface.OnCancelListener {
	final StadiumDetailsActivity activity;

	StadiumDetailsCancelListener(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}

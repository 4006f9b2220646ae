/*
 * When the locating dialog is canceled, it stops location updates and finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.teltalor.activity.chat;

import android.content.DialogInterface;

class LocationCancelListener implements DialogInterface.OnCancelListener {
	final LocationActivity activity;
	
	LocationCancelListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		activity.fetchData();
		activity.finish();
	}
}

/*
 * Closes the group detail screen as soon as the dialog this listener is attached to is cancelled.
 */
package com.teltalor.activity.ground;

import android.content.DialogInterface;

class GroupDetailCancelListener implements DialogInterface.OnCancelListener {
	final GroupDetailActivity activity;
	GroupDetailCancelListener(final GroupDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(final DialogInterface dialog) {
		activity.finish();
	}
}

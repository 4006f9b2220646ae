/*
 * Closes UserActivityActivity when the dialog this listens to is cancelled; a plain dismiss does
 * not trigger it.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final com.teltalor.activity.ground.UserActivityActivity activity;

	DialogCancelListener(com.teltalor.activity.ground.UserActivityActivity act) {
		activity = act;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}

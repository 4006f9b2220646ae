/*
 * Finishes MyActivityActivity when the dialog it is attached to is cancelled, for example with the
 * back key.
 */
package com.teltalor.activity.mine;

import android.content.DialogInterface;

class MyActivityFinishOnCancelListener implements DialogInterface.OnCancelListener {
	final MyActivityActivity activity;
	
	MyActivityFinishOnCancelListener(MyActivityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}

/*
 * When a dialog is dismissed, posts PopupDismissRunnable to the activity's handler to run after
 * 100 ms.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;

class PopupDismissListener2 implements DialogInterface.OnDismissListener {

	final ActivityCommentActivity activity;

	PopupDismissListener2(ActivityCommentActivity act) {
		activity = act;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.handler.postDelayed(new PopupDismissRunnable(this), 100);
	}
}

/*
 * Finishes the publish-response activity when the dialog it is attached to is cancelled, for
 * example with the back key.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

class PublishResponseCancelListener implements DialogInterface.OnCancelListener {
	final PublishResponseActivity activity;

	PublishResponseCancelListener(PublishResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}

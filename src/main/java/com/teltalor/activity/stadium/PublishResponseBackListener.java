/*
 * Finishes the publish-response activity when the back control it is attached to is clicked.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class PublishResponseBackListener implements View.OnClickListener {
	final PublishResponseActivity activity;

	PublishResponseBackListener(PublishResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

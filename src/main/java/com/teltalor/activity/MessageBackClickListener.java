/*
 * Closes the message screen when its back control is clicked, by finishing the owning activity.
 */
package com.teltalor.activity;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
	final MessageActivityMessageActivity activity;

	MessageBackClickListener(MessageActivityMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

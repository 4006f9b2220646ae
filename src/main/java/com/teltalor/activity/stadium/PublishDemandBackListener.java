/*
 * Finishes the publish-demand activity when the back control it is attached to is clicked.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class PublishDemandBackListener implements View.OnClickListener {
	final PublishDemandActivity activity;

	PublishDemandBackListener(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

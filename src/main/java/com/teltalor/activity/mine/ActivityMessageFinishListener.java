/*
 * Click listener that closes the ActivityMessageActivity it was built with by calling finish() on
 * any click.
 */
package com.teltalor.activity.mine;

import android.view.View;

class ActivityMessageFinishListener implements View.OnClickListener {
	final ActivityMessageActivity activity;
	
	ActivityMessageFinishListener(ActivityMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

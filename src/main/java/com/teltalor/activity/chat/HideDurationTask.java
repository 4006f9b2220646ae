/*
 * Hides ChatActivity's record popup layout; DurationTimerTask runs it on the UI thread.
 */
package com.teltalor.activity.chat;

import android.view.View;

class HideDurationTask implements Runnable {
	final DurationTimerTask task;
	
	HideDurationTask(DurationTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.recordPopupLayout.setVisibility(View.GONE);
	}
}

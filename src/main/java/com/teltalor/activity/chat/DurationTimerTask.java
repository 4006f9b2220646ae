/*
 * Timer task that, from the Timer's own thread, posts a HideDurationTask to ChatActivity's UI
 * thread.
 */
package com.teltalor.activity.chat;

import java.util.TimerTask;

class DurationTimerTask extends TimerTask {
	final ChatActivity activity;

	DurationTimerTask(ChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.runOnUiThread(new HideDurationTask(this));
	}
}

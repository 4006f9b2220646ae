/*
 * Moves the creation progress bar one step every 20 ms until it reaches 100. It then sets
 * uploading and sends message 1 to CreateResultHandler.
 */
package com.teltalor.activity.ground;

import android.os.Message;

class ProgressRunnable implements Runnable {
	final GroupsCreateActivity activity;

	ProgressRunnable(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// The do-while always adds at least one step. Starting from 0 it takes 100 steps, about 2
		// seconds.
		do {
			try {
				activity.progressValue= (1 + activity.progressValue);
				activity.progressBar.setProgress(activity.progressValue);
				Thread.sleep(20L);
			} catch (InterruptedException e) {
				// An interrupt is only logged, and the loop goes on.
				e.printStackTrace();
			}
		} while (activity.progressValue < 100);
		Message msg = new Message();
		msg.what = 1;
		// uploading is set before sending, so whichever of messages 1 and 2 arrives second sees
		// both flags.
		activity.uploading = true;
		activity.uiHandler.sendMessage(msg);
	}
}

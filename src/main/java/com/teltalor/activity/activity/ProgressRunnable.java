/*
 * Background loop that fills the upload progress bar by 1 every 20 ms, then sets uploadDone and
 * sends message 1 to the activity's handler.
 */
package com.teltalor.activity.activity;

import android.os.Message;

class ProgressRunnable implements Runnable {

	final ActivityCreateActivity activity;

	ProgressRunnable(ActivityCreateActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		while (true) {
			// 每次进度条增长1%
			try {
				activity.uploadProgress = (activity.uploadProgress + 1);
				activity.progressBar.setProgress(activity.uploadProgress);
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Starting from 0 this takes 100 steps, about 2 seconds, and stops at the first value
			// reaching 100.
			if (activity.uploadProgress < 100) {
				continue;
			} else {
				Message message = new Message();
				message.what = 1;
				activity.uploadDone = true;
				activity.handler.sendMessage(message);
				break;// 跳出
			}
		}
	}
}

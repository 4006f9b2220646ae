/*
 * Switches the record popup to its too-short state: shows the too-short view and hides the
 * recording and cancel views.
 */
package com.teltalor.activity.chat;

import android.view.View;

class ResetRecordViewTask implements Runnable {
	final AudioRecordListener owner;
	
	ResetRecordViewTask(AudioRecordListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.recordTooShortView.setVisibility(View.VISIBLE);
		owner.activity.recordingView.setVisibility(View.GONE);
		owner.activity.recordCancelView.setVisibility(View.GONE);
	}
}

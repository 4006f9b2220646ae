/*
 * Forwards each volume report to the UI thread as an UpdateLevelTask that carries the level and
 * the duration.
 */
package com.teltalor.activity.chat;

import com.teltalor.speex.VolumeListener;

class ChatRecordProgressListener implements VolumeListener {
	final ChatActivity activity;
	
	ChatRecordProgressListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVolume(int level, int duration) {
		activity.runOnUiThread(new UpdateLevelTask(this, level, duration));
	}
}

/*
 * Updates the recording meter's image level and elapsed-time text; ChatRecordProgressListener runs
 * it on the UI thread.
 */
package com.teltalor.activity.chat;

class UpdateLevelTask implements Runnable {
	final ChatRecordProgressListener owner;
	final int level;
	final int seconds;
	
	UpdateLevelTask(ChatRecordProgressListener owner, int level, int seconds) {
		this.owner = owner;
		this.level = level;
		this.seconds = seconds;
	}

	@Override
	public void run() {
		owner.activity.recordingImage.setImageLevel(level);
		// Minutes stay a fixed 00 and seconds are padded to two digits: 7 gives 00:07.
		owner.activity.recordTimeText.setText(String.format("00:%02d", seconds));
	}
}

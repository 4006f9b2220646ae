package com.teltalor.speex;

/**
 * Simple listener to know when the recording has stopped.
 */
public interface RecordListener {
	/**
	 * Called when the recording has stopped.
	 */
	void onRecordFinished(int duration);
}

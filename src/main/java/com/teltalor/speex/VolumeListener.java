package com.teltalor.speex;

/**
 * Simple listener to listen to the audio volume
 */

public interface VolumeListener {
	/**
	 * Called when the volume changed.
	 */
	void onVolume(int volume, int duration);
}

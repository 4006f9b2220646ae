package com.teltalor.speex;

import java.util.TimerTask;

/**
 * AudioReadTask runs this once per second. It stops recording after 60 ticks.
 */
class DurationTimerTask extends TimerTask {
	final AudioReadTask task;

	DurationTimerTask(final AudioReadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.recorder.frameCount++;

		if (task.recorder.frameCount >= 60) {
			// The recording has reached its maximum length, so stop it
			task.recorder.setRecording(false);
		}
	}
}

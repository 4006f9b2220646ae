/*
 * Runs one microphone recording session on its own thread. It starts a SpeexEncoder thread for the
 * output file, waits on recorder.lock until recorder.recording turns true, then reads 8 kHz mono
 * 16-bit frames from an AudioRecord until recording turns false. For each frame it scales the peak
 * to 0..maxLevel, sends it to the VolumeListener with recorder.frameCount, and queues the samples
 * on the encoder. A Timer running DurationTimerTask raises recorder.frameCount once a second and
 * ends recording at 60. On a normal end it stops the AudioRecord, stops and joins the encoder
 * thread, then reports the count to recorder.listener.
 */
package com.teltalor.speex;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.util.Timer;

class AudioReadTask implements Runnable {
	final VolumeListener volumeListener;
	final AudioRecorder recorder;
	final File outputFile;
	final int maxLevel;

	AudioReadTask(final AudioRecorder recorder, final File outputFile, final int maxLevel,
			final VolumeListener volumeListener) {
		this.recorder = recorder;
		this.outputFile = outputFile;
		this.maxLevel = maxLevel;
		this.volumeListener = volumeListener;
	}

	public void run() {
		// Creates the encoder thread and output file
		final SpeexEncoder speexEncoder = new SpeexEncoder(outputFile);
		final Thread encoderThread = new Thread(speexEncoder);
		speexEncoder.setRunning(true);
		encoderThread.start();

		// Wait until recording is enabled
		synchronized (recorder.lock) {
			// The loop re-checks the flag after each wake-up, so a notify that leaves recording
			// false puts the thread back to waiting.
			while (!recorder.recording) {
				try {
					recorder.lock.wait();
				} catch (final InterruptedException e) {
					throw new IllegalStateException("Wait() interrupted!", e);
				}
			}
		}

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		// This minimum size is only the AudioRecord's internal buffer; each read asks for
		// frameSizeSamples samples.
		final int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		final short[] tempBuffer = new short[AudioRecorder.frameSizeSamples];
		recorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

		recorder.audioRecord.startRecording();
		// The count is reset before the timer starts, so the first tick after one second makes it
		// 1 and the sixtieth tick stops recording.
		recorder.frameCount = 0;

		final Timer recordTimer = new Timer();
		recordTimer.schedule(new DurationTimerTask(this), 1000, 1000);

		// An interrupt is checked once per frame; it releases the AudioRecord and leaves at once,
		// skipping the steps after the loop.
		while (recorder.recording) {
			// Has the thread been interrupted?
			if (Thread.interrupted()) {
				// Stops the audio record and release the resource
				recorder.audioRecord.stop();
				recorder.audioRecord.release();
				return;
			}
			// We're still recording the audio
			final int bufferReadResult = recorder.audioRecord.read(tempBuffer, 0,
					AudioRecorder.frameSizeSamples);
			// Only these negative codes throw; any other count, including a short one, is passed
			// on to the encoder as the sample count.
			if (bufferReadResult == AudioRecord.ERROR) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR");
			} else if (bufferReadResult == AudioRecord.ERROR_BAD_VALUE) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
			} else if (bufferReadResult == AudioRecord.ERROR_INVALID_OPERATION) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
			}

			int maxRawAmplitude = 0;
			for (final short element : tempBuffer) {
				if (maxRawAmplitude < Math.abs(element)) {
					maxRawAmplitude = Math.abs(element);
				}
			}

			// Example: a peak of 5000 with maxLevel 7 gives 35000 / 10000 = 3; any peak of 10000
			// or more gives at least maxLevel and is clamped to it.
			int scaledAmplitude = (maxRawAmplitude * maxLevel) / 10000;
			if (scaledAmplitude > maxLevel) {
				scaledAmplitude = maxLevel;
			}

			volumeListener.onVolume(scaledAmplitude, recorder.frameCount);
			speexEncoder.enqueueFrame(tempBuffer, bufferReadResult);
		}

		// Stops the duration task
		recordTimer.cancel();
		recorder.audioRecord.stop();
		recorder.audioRecord.release();
		speexEncoder.setRunning(false);
		// The file is reported once the encoder and its writer have finished it.
		try {
			encoderThread.join();
		} catch (final InterruptedException e) {
			throw new IllegalStateException("join() interrupted!", e);
		}

		// The value reported is the number of one-second timer ticks, not the number of audio
		// frames read.
		recorder.listener.onRecordFinished(recorder.frameCount);
	}
}

package com.teltalor.speex;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Drains queued AudioChunks into a SpeexFileWriter2. After running turns false it keeps writing
 * until the queue is empty, then finishes the file.
 */
public class SpeexWriterThread implements Runnable {
	public static int bufferSize = 1024;
	private volatile boolean running;
	private AudioChunk currentChunk;
	private List<AudioChunk> queue;
	private SpeexFileWriter2 encoder;
	private final Object lock = new Object();

	public SpeexWriterThread(File mfile) {
		encoder = new SpeexFileWriter2();
		queue = Collections.synchronizedList(new LinkedList<AudioChunk>());
		encoder.setSampleRate(8000);
		encoder.start(mfile);
	}

	public void run() {
		// Poll for available byte buffer to encode then encode it using speex
		while (getRunning() || queue.size() > 0) {
			if (queue.size() > 0) {
				currentChunk = queue.remove(0);
				encoder.write(currentChunk.data, currentChunk.length);
			} else {
				try {
					// Polls every 20 ms while idle. An interrupt is printed and the loop goes on.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
		stopEncoder();
	}

	/* Adds an audio chunk from the recording buffer to the encoding queue. */
	public void enqueue(byte[] buffer, int bufferLength) {
		// The data is copied, so the caller may reuse its buffer. bufferLength above bufferSize
		// (1024) makes arraycopy throw.
		AudioChunk chunk = new AudioChunk(this);
		chunk.length = bufferLength;
		System.arraycopy(buffer, 0, chunk.data, 0, bufferLength);

		queue.add(chunk);
	}

	public void stopEncoder() {
		this.encoder.stop();
	}

	/** Set the thread state to encode or stop*/
	public void setRunning(boolean value) {
		synchronized (lock) {
			running = value;
			if (running)
				lock.notify();
		}
	}

	/** Returns if the thread is encoding or not*/
	public boolean getRunning() {
		synchronized (lock) {
			return running;
		}
	}

}

/*
 * Wraps a SpeexFileWriter for one output file at a time. start opens the file and writes a comment
 * header, write passes each encoded frame through, and stop finishes the file and drops the
 * writer. An IOException from any step is only printed, so a caller is never told that a step
 * failed.
 */
package com.teltalor.speex;

import java.io.File;
import java.io.IOException;

public class SpeexFileWriter2 {
	/**
	 * 压缩模式：窄带模式（8KHz）, 宽带模式（16 KHz）宽带模式（32 KHz）
	 */
	private int mode = 0;

	/** 采样率 */
	protected int sampleRate = 8000;

	/** 频道 */
	protected int channels = 1;

	protected int frameSize = 1;

	/**
	 * variable bit rate.
	 */
	protected boolean vbr = false;

	SpeexFileWriter encoder = null;

	public void start(File file) {
		openFile(file);
	}

	private void openFile(File mfile) {
		// Every file gets mode 0, 8000 Hz and variable bit rate, whatever was set before; channels
		// and frameSize keep their field values.
		mode = 0;
		sampleRate = 8000;
		vbr = true;

		encoder = new SpeexFileWriter(mode, sampleRate, channels, frameSize, vbr);
		try {
			encoder.setOutputFile(mfile);
			encoder.writeComment("Speex Audio in SampleApp by jdoe");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (encoder != null) {
			try {
				encoder.finish();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cleared so that a second stop does nothing; write then needs start again, or it
			// throws NullPointerException.
			encoder = null;
		}
	}

	public void write(byte[] data, int bufferLength) {
		try {
			encoder.writeFrame(data, 0, bufferLength);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}
}

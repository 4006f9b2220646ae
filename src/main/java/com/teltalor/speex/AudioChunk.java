/*
 * Holds a copy of one block of bytes for the writer queue, with the count of bytes in it that are
 * valid.
 */
package com.teltalor.speex;

class AudioChunk {
	final SpeexWriterThread owner;
	int length;
	byte[] data;

	AudioChunk(final SpeexWriterThread owner) {
		this.owner = owner;
		data = new byte[SpeexWriterThread.bufferSize];
	}
}

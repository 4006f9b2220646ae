/*
 * Decodes an Ogg/Speex file page by page into 16-bit PCM and streams it to an AudioTrack on the
 * calling thread. The file, track and decoder live for one call and are closed in the finally
 * block. The loop ends at end of file or on interrupt, which is checked once per page, so a stop
 * request waits for the current page to finish.
 */
package com.teltalor.speex;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one Ogg/Speex voice file as SpeexFileWriter writes it (narrowband, 8 kHz mono). The
 * manager runs record() on its daemon thread; an interrupt ends the playback.
 */
public class SpeexRecorder {

    private final File file;

    private final RecordCallback callback;

    public SpeexRecorder(File file, RecordCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    /**
     * Calls start() before opening the file, then, through the main looper after what start()
     * posts there, stop() once the sound begins and pause() and resume() when it ends or is
     * interrupted. isActive() picks the loudspeaker over the earpiece.
     */
    public void record() throws IOException {
        // The handler is bound to the main looper although record() runs on a worker, so the
        // posted callbacks run on the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        callback.start();
        Speex speex = new Speex();
        speex.initialize();
        int bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // Anything thrown before the try, such as a missing file, propagates after start() without
        // stop(), pause() or resume() being posted.
        AudioTrack track = new AudioTrack(callback.isActive() ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL,
                8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        // The Ogg page header is 27 bytes; its last byte gives the number of lacing values that
        // follow, at most 255.
        byte[] pageHeader = new byte[27];
        byte[] segmentTable = new byte[255];
        // Holds one packet as its segments arrive; packetLength carries over page ends, so a
        // packet split across pages is joined here.
        byte[] packet = new byte[65536];
        short[] samples = new short[SpeexEncoder.frameSize];
        byte[] pcm = new byte[samples.length * 2];
        int packetLength = 0;
        int packetCount = 0;
        track.play();
        try {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.stop();
                }
            });
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    in.readFully(pageHeader);
                } catch (EOFException e) {
                    break;
                }
                int segments = pageHeader[26] & 0xff;
                in.readFully(segmentTable, 0, segments);
                for (int i = 0; i < segments; i++) {
                    int size = segmentTable[i] & 0xff;
                    in.readFully(packet, packetLength, size);
                    packetLength += size;
                    // A lacing value of 255 means the packet goes on in the next segment.
                    if (size == 255) {
                        continue;
                    }
                    // The first two packets are the Speex header and the comment header.
                    if (packetCount++ >= 2) {
                        // The decoder returns the number of samples it wrote.
                        int decoded = speex.decode(packet, samples, packetLength);
                        // Written as little-endian bytes, the PCM 16-bit layout
                        for (int s = 0; s < decoded; s++) {
                            pcm[2 * s] = (byte) samples[s];
                            pcm[2 * s + 1] = (byte) (samples[s] >> 8);
                        }
                        if (decoded > 0) {
                            // In stream mode write blocks until the track takes the bytes, which
                            // paces the loop to playback speed.
                            track.write(pcm, 0, decoded * 2);
                        }
                    }
                    // Reached only at a packet's last segment, so the next packet starts at offset
                    // 0.
                    packetLength = 0;
                }
            }
        } finally {
            in.close();
            // Stop and release run even after an exception or interrupt, so the audio resources
            // are freed before the final callbacks.
            track.stop();
            track.release();
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.pause();
                    callback.resume();
                }
            });
        }
    }
}

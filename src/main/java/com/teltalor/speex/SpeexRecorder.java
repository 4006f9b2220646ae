package com.teltalor.speex;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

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
     * Calls start() before opening the file and stop() once the sound begins, then pause() and
     * resume() when it ends or is interrupted. isActive() picks the loudspeaker over the earpiece.
     */
    public void record() throws IOException {
        callback.start();
        Speex speex = new Speex();
        speex.initialize();
        int bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(callback.isActive() ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL,
                8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        byte[] pageHeader = new byte[27];
        byte[] segmentTable = new byte[255];
        byte[] packet = new byte[65536];
        short[] samples = new short[SpeexEncoder.frameSize];
        int packetLength = 0;
        int packetCount = 0;
        track.play();
        try {
            callback.stop();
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
                        if (decoded > 0) {
                            track.write(samples, 0, decoded);
                        }
                    }
                    packetLength = 0;
                }
            }
        } finally {
            in.close();
            track.stop();
            track.release();
            callback.pause();
            callback.resume();
        }
    }
}

/*
 * Runs recording on a background daemon thread. startRecording replaces any live reader thread
 * with a new AudioReadTask that gets this recorder, the target file, a drop count and a volume
 * listener. The recording flag is guarded by lock, and setRecording(true) notifies one waiter on
 * that lock.
 */
package com.teltalor.speex;

import android.media.AudioRecord;

import java.io.File;

public class AudioRecorder {

    private Thread recordThread;

    final Object lock = new Object();

    volatile boolean recording;

    public static int frameSizeSamples = 160;

    AudioRecord audioRecord;

    int frameCount;

    RecordListener listener;

    public AudioRecorder(RecordListener listener) {
        this.listener = listener;
    }

    public void startRecording(File recordPath, int dropCount, VolumeListener listener) {

        try {

            // If the previous reader thread is still alive, its AudioRecord is stopped and
            // released before the new thread starts. Any exception here is printed and ignored.
            if (recordThread != null && recordThread.isAlive() && audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        recordThread = new Thread(new AudioReadTask(this, recordPath, dropCount, listener));
        // As a daemon, this thread does not keep the process alive.
        recordThread.setDaemon(true);
        recordThread.start();
    }

    public void setRecording(boolean b) {

        // wakes a thread waiting on lock once recording is switched on
        synchronized (lock) {
            this.recording = b;

            if (this.recording) {
                lock.notify();
            }
        }
    }

    public boolean isRecording() {
        synchronized (lock) {
            return this.recording;
        }
    }
}

/*
 * Starts a recording by stopping the previous one, building a SpeexRecorder and running its record
 * method on a daemon thread through StopRecordingTask. isRecording reports whether that thread is
 * alive.
 */
package com.teltalor.speex;

import java.io.File;

/**
 * 语音管理
 */
public class SpeexRecorderManager {

    SpeexRecorder recorder = null;

    private Thread thread;

    public SpeexRecorderManager() {
    }

    public void startRecording(File file, RecordCallback rc) {

        try {
            stopRecording();

            recorder = new SpeexRecorder(file, rc);

        } catch (Exception e) {
            e.printStackTrace();

        }
        thread = new Thread(new StopRecordingTask(this));
        thread.setDaemon(true);// allows process to terminate
        thread.start();
    }

    public boolean isRecording() {
        return (thread != null && thread.isAlive());
    }

    public void stopRecording() {
        if (isRecording()) {
            // Stopping only interrupts the thread and returns without waiting for it to end.
            thread.interrupt();
        }
    }
}

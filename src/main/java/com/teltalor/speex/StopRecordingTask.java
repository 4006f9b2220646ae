/*
 * Runs record on the manager's current recorder, skipping when there is none and printing any
 * exception.
 */
package com.teltalor.speex;

class StopRecordingTask implements Runnable {

    final SpeexRecorderManager manager;

    StopRecordingTask(SpeexRecorderManager manager) {

        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.recorder != null)
                manager.recorder.record();

        } catch (Exception e) {

            e.printStackTrace();

        }
    }
}

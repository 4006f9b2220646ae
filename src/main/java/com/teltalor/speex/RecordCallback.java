/*
 * Callback for recording start, stop, pause, resume and an activity check.
 */
package com.teltalor.speex;

public interface RecordCallback {

    public void start();

    public void stop();

    public void pause();

    public void resume();

    public boolean isActive();
}

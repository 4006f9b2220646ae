/*
 * When this task is scheduled on a java.util.Timer, run executes on that timer's thread, not on
 * the UI thread.
 */
package com.teltalor.activity.login;

import java.util.TimerTask;

class TimerStartTask extends TimerTask {

    final FindPasswordActivity activity;

    TimerStartTask(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void run() {
        // Starts the activity's countDownTimer when the scheduled task fires.
        activity.countDownTimer.start();
    }
}

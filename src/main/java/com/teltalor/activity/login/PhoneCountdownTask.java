/*
 * Starts activity.countDownTimer when the Timer fires; run executes on the Timer's own thread.
 */
package com.teltalor.activity.login;

import java.util.TimerTask;

class PhoneCountdownTask extends TimerTask {

    final BindingPhoneActivity activity;

    PhoneCountdownTask(BindingPhoneActivity bindingPhoneActivity) {
        activity=bindingPhoneActivity;
    }

    @Override
    public void run() {
        activity.countDownTimer.start();
    }
}

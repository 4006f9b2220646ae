/*
 * Drives FindPasswordActivity's sendButton from a CountDownTimer. Every tick disables the button
 * again and relabels it with the whole seconds left. onFinish restores the plain label and makes
 * the button clickable.
 */
package com.teltalor.activity.login;

import android.os.CountDownTimer;

/**
 * Keeps the send-code button disabled while counting and shows the remaining seconds.
 */
class ResendCountDownTimer extends CountDownTimer {

    final FindPasswordActivity activity;

    ResendCountDownTimer(FindPasswordActivity findPasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = findPasswordActivity;
    }

    @Override
    public void onFinish() {
        activity.sendButton.setText("重新获取");
        activity.sendButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendButton.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows as 59.
        activity.sendButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
    }
}

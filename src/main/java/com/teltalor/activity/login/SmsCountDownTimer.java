/*
 * Drives the verify-code button during the SMS wait: each tick disables the button and shows the
 * seconds left, and onFinish restores the retry text and makes it clickable again.
 */
package com.teltalor.activity.login;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {

    final BindingPhoneActivity activity;

    public SmsCountDownTimer(BindingPhoneActivity bindingPhoneActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity=bindingPhoneActivity;
    }

    @Override
    public void onFinish() {
        activity.verifyCodeButton.setText("重新获取");
        activity.verifyCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.verifyCodeButton.setClickable(false);
        // Integer division drops the fraction, so 59800 ms left shows 59.
        activity.verifyCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
    }
}

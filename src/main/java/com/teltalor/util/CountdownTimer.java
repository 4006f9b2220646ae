/*
 * Shows a countdown in a TextView: each tick rewrites it as minutes and seconds with the 分/秒
 * suffixes below one hour, or as HH:MM:SS from one hour up. On finish it shows 00:00, hides the
 * text and the optional container, and posts a Separator on the default EventBus. The long fields
 * are scratch values overwritten on every tick.
 */
package com.teltalor.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.teltalor.event.Separator;

public class CountdownTimer extends CountDownTimer {

    private TextView text;
    private View container;
	private long totalSeconds = 0l;
	private long remainder = 0l;
	private long second = 0l;
	private long high = 0l;
	private long minute = 0l;

	public CountdownTimer(TextView text, long startTime, long interval, View view) {
		super(startTime, interval);
        this.text = text;
        this.container = view;
	}

	@Override
	public void onFinish() {
        text.setText("00:00");
        text.setVisibility(View.GONE);
        de.greenrobot.event.EventBus.getDefault().post(new Separator());
        if (container != null)
        	container.setVisibility(View.GONE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the partial second, so 59999 ms left shows as "00分 59秒".
		totalSeconds = millisUntilFinished / 1000;
		if (totalSeconds < 60) {
			text.setText("00"+"分 " + (totalSeconds < 10 ? "0" + totalSeconds : totalSeconds)+ "秒");
		} else if (totalSeconds < 60 * 60) {
			remainder = totalSeconds % 60;
			// Example: 125 s gives high 2 and remainder 5, shown as "02分 05秒".
			high = totalSeconds / 60;
			if (remainder == 0)
				text.setText((high < 10 ? "0" + high : high) + "分 00秒");
			else
				text.setText((high < 10 ? "0" + high : high) + "分 " + (remainder < 10 ? "0" + remainder : remainder)+ "秒");
		} else {
			// Example: 3725 s gives high 1 and remainder 125, then minute 2 and second 5, shown as
			// 01:02:05; only values under 10 get a leading zero, so 100 hours prints three hour
			// digits.
			remainder = totalSeconds % (60 * 60);
			high = totalSeconds / (60 * 60);
			if (remainder == 0)
				text.setText((high < 10 ? "0" + high : high) + ":00:00");
			else if (remainder < 60)
				text.setText((high<10 ? "0" + high : high) +":00:" + (remainder < 10 ?"0" + remainder : remainder));
			else {
				second = remainder % 60;
				minute = remainder / 60;
				text.setText(second == 0 ? (high < 10 ? "0" + high : high) + ":" + (minute < 10 ? "0" + minute : minute)+ ":00" : (high < 10 ? "0" + high : high) + ":" +(minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
			}
		}

	}
}

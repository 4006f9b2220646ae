/*
 * Drives RegisterMobileFragment's verify button while the user waits to request another code. Each
 * tick greys the button and shows the seconds left. onFinish turns it green with a retry label and
 * makes it clickable again.
 */
package com.teltalor.register;

import android.os.CountDownTimer;

import com.teltalor.R;

class CountdownTimer extends CountDownTimer
{
	/***************************************************************************
	 *	\brief  Counts down and displays the time left until a new verification code can be requested
	 **************************************************************************/

	final RegisterMobileFragment owner;

	public CountdownTimer(RegisterMobileFragment owner, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish()
	{
		owner.verifyButton.setText("重新获取");
		owner.verifyButton.setBackgroundResource(R.drawable.background_round_green);
		owner.verifyButton.setClickable(true);
	}

	@Override
	public void onTick(long l)
	{
		owner.verifyButton.setBackgroundResource(R.drawable.background_round_gray_c9c9c9);
		// Milliseconds left become whole seconds by integer division, so 59400 shows as 59.
		owner.verifyButton.setText("重新获取(" + l / 1000 + ")");
	}
}

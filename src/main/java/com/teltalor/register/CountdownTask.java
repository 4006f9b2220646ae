/*
 * Timer task that, when run, starts the owner fragment's countdown; RegisterMobileFragment
 * schedules it 500 ms ahead.
 */
package com.teltalor.register;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
	final RegisterMobileFragment owner;

	CountdownTask(RegisterMobileFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.countdown.start();
	}

}

package com.teltalor.register;

import com.a.a.ac;
import com.a.a.w;

class SendFailCallback implements w
{
	/***************************************************************************
	 *	\brief	Receives and displays error when sending SMS verification code
	 **************************************************************************/
	final RegisterMobileFragment owner;

	SendFailCallback(RegisterMobileFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(ac error)
	{
		// No countdown starts on failure; only a short message is shown.
		owner.showToast("发送失败");
	}
}

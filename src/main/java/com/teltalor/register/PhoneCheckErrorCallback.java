package com.teltalor.register;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class PhoneCheckErrorCallback implements w
{
	/***************************************************************************
	 *	\brief	Receives and handles error from mobile number check
	 **************************************************************************/

	final RegisterMobileFragment owner;

	PhoneCheckErrorCallback(RegisterMobileFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(ac error)
	{
		// A null response means no HTTP reply at all. Status 404 means the number is unregistered,
		// so the code is sent.
		m response = error.a;
		if(response != null)
			switch (response.a)
			{
				/*没有注册直接发验证码*/
				case 404:
					owner.sendVerifyCode();
					break;
				default:
					owner.verifyButton.setClickable(true);
					owner.showToast("服务器错误，请稍后重试");
					break;
			}
		else
			owner.showToast("无法连接服务器");
	}
}

package com.teltalor.register;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class VerifyCodeErrorCallback implements w
{
	/***************************************************************************
	 *	\brief	Receives and displays verification code errors
	 **************************************************************************/

	final RegisterMobileFragment owner;

	VerifyCodeErrorCallback(RegisterMobileFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(ac error)
	{
		// 400 means a wrong code and 401 an expired one. Other statuses show nothing, and a null
		// response means the server was unreachable.
		m response = error.a;
		if(response != null)
			switch (response.a)
			{
				/*验证码不正确*/
				case 400:
					owner.showToast("验证码不正确");
					break;
				/*验证码已超时失效*/
				case 401:
					owner.showToast("验证码已经超时失效");
					break;
			}
		else
			owner.showToast("无法连接服务器");
	}
}

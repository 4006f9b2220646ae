/*
 * Reports why the server rejected a verification code. A 400 status means a wrong code and a 401
 * means an expired one. Any other status passes through the switch with no message.
 */
package com.teltalor.register;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class VerifyCodeErrorCallback implements Response.ErrorListener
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
	public void onErrorResponse(VolleyError error)
	{
		NetworkResponse response = error.networkResponse;
		// networkResponse is null when no HTTP response came back, so the status code can be read
		// only inside this branch.
		if(response != null)
			switch (response.statusCode)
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

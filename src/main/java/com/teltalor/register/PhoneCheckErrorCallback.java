/*
 * Reads a failed mobile availability check. A 404 status means the number is not registered, so
 * the SMS code is sent at once. Any other status re-enables the verify button and reports a server
 * error. A missing network response reports that the server could not be reached.
 */
package com.teltalor.register;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class PhoneCheckErrorCallback implements Response.ErrorListener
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
	public void onErrorResponse(VolleyError error)
	{
		NetworkResponse response = error.networkResponse;
		// When networkResponse is null, only a toast is shown and verifyButton keeps the
		// unclickable state set by onClick.
		if(response != null)
			switch (response.statusCode)
			{
				/*没有注册直接发验证码*/
				case 404:
					// The button stays unclickable while the code is sent; the countdown's
					// onFinish releases it later.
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

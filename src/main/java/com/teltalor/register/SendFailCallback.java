/*
 * Error listener for the SMS code request; it shows a send failure toast.
 */
package com.teltalor.register;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SendFailCallback implements Response.ErrorListener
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
	public void onErrorResponse(VolleyError error)
	{
		// The error is not inspected, and the verify button and countdown are left as they are.
		owner.showToast("发送失败");
	}
}

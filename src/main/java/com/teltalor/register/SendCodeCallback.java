package com.teltalor.register;

import com.android.volley.Response;

import java.util.ArrayList;

class SendCodeCallback implements Response.Listener<ArrayList<Integer>>
{
	/***************************************************************************
	 *	\brief	Receives send code response and starts the countdown for the SMS verification code
	 **************************************************************************/

	final RegisterMobileFragment owner;

	SendCodeCallback(RegisterMobileFragment owner)
	{
		this.owner = owner;
	}

	/**
	 * A successful call is not enough; the first element must be 200 before the countdown starts.
	 * An empty list throws here.
	 */
	@Override
	public void onResponse(ArrayList<Integer> response)
	{
		/*如果验证码发送成功 开启倒计时*/
		if(response.get(0) == 200)
		{
			owner.startCountdown();
			owner.showToast(String.format("您的手机+86%s，我们给您发送了一条短信，请将短信中的数字作为验证码填写在上面。", owner.phoneInput.getText().toString()));
		}
		else
			owner.showToast("发送失败，请重试");
	}
}

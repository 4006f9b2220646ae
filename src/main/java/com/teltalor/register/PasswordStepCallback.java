/*
 * Runs after the server accepts the verification code, then checks the password typed on the
 * mobile step. A password of six or more characters moves on to a RegisterBasicInfoFragment. That
 * fragment's arguments carry the mobile number and the password's MD5.
 */
package com.teltalor.register;

import android.os.Bundle;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

class PasswordStepCallback implements Response.Listener<ArrayList<Integer>>
{
	/***************************************************************************
	 *	\brief	Receives the verified code and moves on to the next registration step
	 **************************************************************************/

	final RegisterMobileFragment owner;
	final String password, mobile;

	PasswordStepCallback(RegisterMobileFragment owner, String password, String mobile)
	{
		this.owner = owner;
		this.password = password;
		this.mobile = mobile;
	}

	@Override
	public void onResponse(ArrayList<Integer> response)
	{
		/*密码少于六位提示密码要求*/
		if(password.length() < 6)
			owner.showToast("请设置6位以上密码");
		else
		{
			RegisterBasicInfoFragment registerBasicInfoFragment = new RegisterBasicInfoFragment();
			Bundle bundle = new Bundle();
			bundle.putString("mobile", mobile);
			// Only the MD5 hash goes into the arguments; the typed text does not.
			bundle.putString("password", StringUtils.md5(password));
			registerBasicInfoFragment.setArguments(bundle);
			// add keeps the mobile fragment under the new one in the container, and no
			// addToBackStack call is made here.
			owner.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, registerBasicInfoFragment)
					.commit();
		}
	}
}

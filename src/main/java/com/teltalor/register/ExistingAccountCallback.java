package com.teltalor.register;

import com.android.volley.Response;
import com.teltalor.view.dialog.NoticeDialog;

import java.util.ArrayList;

class ExistingAccountCallback implements Response.Listener<ArrayList<Integer>>
{
	/***************************************************************************
	 *	\brief	Receives response from checking if a number on registration is already in use
	 **************************************************************************/

	final String account;													///<	Mobile number susceptible to be in use
	final RegisterMobileFragment owner;										///<	Current register fragment

	ExistingAccountCallback(RegisterMobileFragment owner, String account)
	{
		this.owner = owner;
		this.account = account;
	}

	/**
	 * Any success reply means the number is already registered; the list contents are not read.
	 * Registration stops here and login is offered instead.
	 */
	@Override
	public void onResponse(ArrayList<Integer> response)
	{
		NoticeDialog dialog = new NoticeDialog(owner.getActivity(), "提示",
				"此号码已注册， 请直接登录！", new ExistingAccountDialogListener(this));
		dialog.show();
	}
}

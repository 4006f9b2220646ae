/*
 * Takes the registered user returned by the server and hands it to the host BaseActivity to load.
 * A LoginActionCallback is attached so the session is stored and registration closes once loading
 * ends.
 */
package com.teltalor.register;

import com.android.volley.Response;
import com.teltalor.activity.BaseActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class LoginCheckCallback implements Response.Listener<ArrayList<UserProfile>>
{
	/***************************************************************************
	 *	\brief	Receives the registered user and loads its data
	 **************************************************************************/

	final RegisterBasicInfoFragment owner;

	LoginCheckCallback(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<UserProfile> response)
	{
		// Only the first profile is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		UserProfile loginUser = response.get(0);

		DataManager db = DataManager.getInstance();

		((BaseActivity)owner.getActivity()).setDataAndLoad(loginUser, new LoginActionCallback(this, db, loginUser));
	}
}

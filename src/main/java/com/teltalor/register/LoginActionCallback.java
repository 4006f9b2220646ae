package com.teltalor.register;

import android.app.Activity;
import android.text.TextUtils;

import com.teltalor.activity.BaseLoadListener;
import com.teltalor.dao.DataManager;
import com.teltalor.model.UserProfile;

class LoginActionCallback implements BaseLoadListener
{
	/***************************************************************************
	 *	\brief	Stores the new user's session once its data is loaded and closes registration
	 **************************************************************************/

	final LoginCheckCallback parent;
	final DataManager db;
	final UserProfile user;

	LoginActionCallback(LoginCheckCallback loginCheckCallback, DataManager db, UserProfile loginUser)
	{
		parent = loginCheckCallback;
		this.db = db;
		user = loginUser;
	}

	/**
	 * A load error still stores the session and closes registration, as onReady does, and is told.
	 */
	@Override
	public void onLoadError(boolean error)
	{
		onReady();
		parent.owner.showToast("数据初始化失败");
	}

	@Override
	public void onReady()
	{
		db.setUserId((int)user.getId());
		db.setToken(user.getAccessToken());

		// The dialog may be null or already closed, so it is checked before dismissing.
		if(parent.owner.loadingDialog != null && parent.owner.loadingDialog.isShowing())
			parent.owner.loadingDialog.dismiss();

		parent.owner.showToast("注册成功");

		// The stored account is the mobile argument when the profile has no email, otherwise the
		// email argument.
		if(TextUtils.isEmpty(user.getEmail()))
			db.setAccount(parent.owner.getArguments().getString("mobile"));
		else
			db.setAccount(parent.owner.getArguments().getString("email"));

		// RESULT_OK tells the caller that registration ended with a stored session.
		parent.owner.getActivity().setResult(Activity.RESULT_OK);
		parent.owner.getActivity().finish();
	}
}

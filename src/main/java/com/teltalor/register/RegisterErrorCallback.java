package com.teltalor.register;

import com.a.a.ac;
import com.a.a.w;

class RegisterErrorCallback implements w
{
	/***************************************************************************
	 *	\brief	Handles a failed user registration
	 **************************************************************************/

	final RegisterBasicInfoFragment owner;

	RegisterErrorCallback(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void a(ac networkError)
	{
		owner.loadingDialog.dismiss();
		owner.showToast("注册失败");
		// Re-enabled so the user can submit again after a failure.
		owner.actionButton.setClickable(true);
	}
}

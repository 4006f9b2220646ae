/*
 * Runs when the user confirms the notice that the number is already registered. It re-enables the
 * verify button, opens LoginActivity with the checked number as the account extra, and then lets
 * the fragment finish if it has no back stack.
 */
package com.teltalor.register;

import android.content.Intent;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.view.dialog.ConfirmCallback;

class ExistingAccountDialogListener implements ConfirmCallback
{
	/***************************************************************************
	 *	\brief  Opens the Login activity once the user confirms the mobile number is already in use
	 **************************************************************************/

	final ExistingAccountCallback parent;

	ExistingAccountDialogListener(ExistingAccountCallback existingAccountCallback)
	{
		parent = existingAccountCallback;
	}

	@Override
	public void onConfirm()
	{
		// The verify button was made unclickable when the check started, so it must be released
		// here.
		parent.owner.verifyButton.setClickable(true);
		parent.owner.startActivity(new Intent(parent.owner.getActivity(), LoginActivity.class).putExtra("account", parent.account));
		parent.owner.finishIfNoBackStack();
	}
}

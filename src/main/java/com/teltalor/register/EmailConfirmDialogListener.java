/*
 * Once the user confirms the email dialog, opens the basic-info registration step with the email
 * and the StringUtils.md5 hash of the password as fragment arguments.
 */
package com.teltalor.register;

import android.os.Bundle;

import com.teltalor.R;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.ConfirmListener;

class EmailConfirmDialogListener implements ConfirmListener {
	final RegisterErrorListener owner;

	EmailConfirmDialogListener(RegisterErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		RegisterBasicInfoFragment fragment = new RegisterBasicInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("email", owner.email);
		bundle.putString("password", StringUtils.md5(owner.password));
		fragment.setArguments(bundle);
		// Uses add rather than replace on R.id.container, so the email step stays underneath;
		// nothing is added to the back stack here.
		owner.owner.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
	}
}

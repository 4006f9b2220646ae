/*
 * When the notice is confirmed, opens LoginActivity with the email as the account extra, then has
 * the email fragment finish if no back stack remains.
 */
package com.teltalor.register;

import android.content.Intent;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.view.dialog.ConfirmCallback;

class LoginRedirectListener implements ConfirmCallback {
	final EmailExistsListener owner;

	LoginRedirectListener(EmailExistsListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.owner.startActivity(new Intent(owner.owner.getActivity(), LoginActivity.class).putExtra("account", owner.email));
		owner.owner.finishIfNoBackStack();
	}
}

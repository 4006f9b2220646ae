package com.teltalor.register;

import com.a.a.ac;

/**
 * Failure callback for the reset-password request. It shows a toast and leaves the screen open.
 */
class RegisterFailListener implements com.a.a.w {
	final ResetPasswordFragment owner;

	RegisterFailListener(ResetPasswordFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(ac error) {
		owner.showToast("新密码设置失败！");
	}
}

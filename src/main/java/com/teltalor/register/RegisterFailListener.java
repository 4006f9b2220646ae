/*
 * Error callback of ResetPasswordFragment's new-password request: any failure, whatever its
 * status, shows the same failure toast.
 */
package com.teltalor.register;

import com.android.volley.VolleyError;

class RegisterFailListener implements com.android.volley.Response.ErrorListener {
	final ResetPasswordFragment owner;

	RegisterFailListener(ResetPasswordFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.showToast("新密码设置失败！");
	}
}

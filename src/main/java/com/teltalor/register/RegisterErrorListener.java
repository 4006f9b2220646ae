/*
 * Reads the email check's error. A 404 means the email is free, so it checks password length and
 * then asks the user to confirm the email before going on. No response at all means the server
 * could not be reached.
 */
package com.teltalor.register;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.teltalor.view.dialog.ConfirmDialog;

class RegisterErrorListener implements com.android.volley.Response.ErrorListener {
	final RegisterEmailFragment owner;
	final String password;
	final String email;

	RegisterErrorListener(RegisterEmailFragment owner, String password, String email) {
		this.owner = owner;
		this.password = password;
		this.email=email;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetworkResponse response = error.networkResponse;
		// Any status other than 404 falls through with no feedback.
		if (response != null) {
			// 404: email not registered yet
			if (response.statusCode == 404) {
				// Minimum of 6 by String.length: "abc12" (5) gets the toast, "abc123" goes on to
				// the dialog.
				if (password.length() <6) {
					owner.showToast("请设置6位以上密码");
				} else {
					new ConfirmDialog(owner.getActivity(), "邮箱确认", 
							"为了便于您往后找回密码，请确保注册的邮箱真实有效！", "确定", "取消", 
							new EmailConfirmDialogListener(this)).show();
				}
			}			
		} else {
			owner.showToast("无法连接服务器");
		}
	}
}

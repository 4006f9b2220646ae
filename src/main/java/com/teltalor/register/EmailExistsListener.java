/*
 * Success callback of the email check, which here means the email is already registered. It marks
 * the activity result as cancelled and shows a notice whose confirmation redirects to login with
 * that email.
 */
package com.teltalor.register;

import android.app.Activity;

import com.teltalor.view.dialog.NoticeDialog;

import java.util.ArrayList;

class EmailExistsListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {

	final RegisterEmailFragment owner;
	final String email;

	EmailExistsListener(RegisterEmailFragment owner, String email) {
		this.owner = owner;
		this.email=email;
	}

	@Override
	public void onResponse(ArrayList<Integer> param) {
		owner.getActivity().setResult(Activity.RESULT_CANCELED);
		new NoticeDialog(owner.getActivity(), "提示", "此邮箱已注册， 请直接登录！", 
				new LoginRedirectListener(this)).show();
	}
}

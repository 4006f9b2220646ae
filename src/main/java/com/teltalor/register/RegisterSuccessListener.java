/*
 * On a successful password reset, shows a success toast, posts a Token event with the fragment's
 * mobile number, stores that number as the DataManager account and finishes the activity.
 */
package com.teltalor.register;

import com.teltalor.dao.DataManager;
import com.teltalor.event.Token;

import java.util.ArrayList;

class RegisterSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
	final ResetPasswordFragment owner;

	RegisterSuccessListener(ResetPasswordFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Integer> param) {

		owner.showToast("新密码设置成功，请牢记！");
		de.greenrobot.event.EventBus.getDefault().post(new Token(owner.mobile));
		DataManager.getInstance().setAccount(owner.mobile);
		// Finishing comes last, after the toast and the account update have used the fragment.
		owner.getActivity().finish();
	}
}

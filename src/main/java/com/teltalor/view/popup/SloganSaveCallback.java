/*
 * On a successful slogan update, writes the entered text into the cached User through setPhone and
 * saves it. It then copies the text into the target view, dismisses the popup and shows a success
 * toast.
 */
package com.teltalor.view.popup;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class SloganSaveCallback implements Response.Listener<ArrayList<UserProfile>>{
	private final EditPopupWindow owner;
	SloganSaveCallback(EditPopupWindow window) {
		owner = window;
	}
	@Override
	public void onResponse(ArrayList<UserProfile> result) {
		User user = owner.dataManager.getUser();
		user.setPhone(owner.inputField.getText().toString());
		user.save();
		owner.targetView.setText(owner.inputField.getText().toString());
		owner.dismiss();
		Toast.makeText(owner.context, "修改成功" , Toast.LENGTH_SHORT).show();
	}

}

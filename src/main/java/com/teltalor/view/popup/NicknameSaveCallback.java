/*
 * On a successful nickname update, writes the entered text into the cached User through setEmail
 * and saves it. It then mirrors the text into the target view, posts a Gap event on the default
 * EventBus, closes the popup and shows a success toast.
 */
package com.teltalor.view.popup;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.dao.user.User;
import com.teltalor.event.Gap;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class NicknameSaveCallback implements Response.Listener<ArrayList<UserProfile>> {
	private final EditPopupWindow owner;
	
	NicknameSaveCallback(EditPopupWindow window) {
		owner = window;
	}
	
	@Override
	public void onResponse(ArrayList<UserProfile> result) {
		User user = owner.dataManager.getUser();
		user.setEmail(owner.inputField.getText().toString());
		user.save();
		owner.targetView.setText(owner.inputField.getText().toString());
		de.greenrobot.event.EventBus.getDefault().post(new Gap());
		owner.dismiss();
		Toast.makeText(owner.context, "修改成功" , Toast.LENGTH_SHORT).show();
	}

}

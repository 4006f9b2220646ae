package com.teltalor.activity.mine;

import com.android.volley.Response;
import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class PersonalInfoUpdateSuccessCallback implements Response.Listener<ArrayList<UserProfile>> {
	final PersonalInfoDismissListener dismissListener;
	
	PersonalInfoUpdateSuccessCallback(PersonalInfoDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	@Override
	public void onResponse(ArrayList<UserProfile> response) {
		// The response is ignored. The picked region id, kept in userInfo, is stored as the user's
		// profile id.
		User user = dismissListener.activity.dao.getUser();
		user.setProfileId(Long.valueOf(dismissListener.activity.userInfo.getId()));
		user.save();
		dismissListener.activity.showToast("修改成功");
		dismissListener.activity.sexDialog.dismiss();
	}
}

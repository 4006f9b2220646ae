package com.teltalor.activity.mine;

import com.a.a.x;
import com.teltalor.R;
import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class SetBoyGenderSuccessCallback implements x<ArrayList<UserProfile>> {
	final SetBoyGenderClickListener clickListener;
	
	SetBoyGenderSuccessCallback(SetBoyGenderClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void a(ArrayList<UserProfile> response) {
		clickListener.activity.sexImage.setBackgroundResource(R.drawable.mine_info_boy);
		// The local type 1 matches the gender 1 that was sent. The dialog closes only on success.
		User user = clickListener.activity.dao.getUser();
		user.setType((short)1);
		user.save();
		clickListener.activity.showToast("修改成功");
		clickListener.dialog.dismiss();
	}
}

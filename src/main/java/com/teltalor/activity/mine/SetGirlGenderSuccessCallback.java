/*
 * After the gender 0 update succeeds, shows the girl icon, saves type 0 on the stored user, shows
 * a success toast and dismisses the dialog held by the click listener. The response body is not
 * read.
 */
package com.teltalor.activity.mine;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class SetGirlGenderSuccessCallback implements Response.Listener<ArrayList<UserProfile>> {
	final SetGirlGenderClickListener clickListener;
	
	SetGirlGenderSuccessCallback(SetGirlGenderClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onResponse(ArrayList<UserProfile> response) {
		clickListener.activity.sexImage.setBackgroundResource(R.drawable.mine_info_girl);
		User user = clickListener.activity.dao.getUser();
		// The local user keeps the sent gender in its type field, as the short value 0.
		user.setType((short)0);
		user.save();
		clickListener.activity.showToast("修改成功");
		clickListener.dialog.dismiss();
	}
}

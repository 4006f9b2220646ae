/*
 * After the gender 1 update succeeds, shows the boy icon, saves type 1 on the stored user, shows a
 * success toast and dismisses the dialog held by the click listener. The response body is not
 * read.
 */
package com.teltalor.activity.mine;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class SetBoyGenderSuccessCallback implements Response.Listener<ArrayList<UserProfile>> {
	final SetBoyGenderClickListener clickListener;
	
	SetBoyGenderSuccessCallback(SetBoyGenderClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onResponse(ArrayList<UserProfile> response) {
		clickListener.activity.sexImage.setBackgroundResource(R.drawable.mine_info_boy);
		User user = clickListener.activity.dao.getUser();
		// The local user keeps the sent gender in its type field, as the short value 1.
		user.setType((short)1);
		user.save();
		clickListener.activity.showToast("修改成功");
		clickListener.dialog.dismiss();
	}
}

/*
 * On click, sends a user update with gender 0 through ApiRequests.updateUser and runs it on
 * MinePersonalInfoActivity. The success and error callbacks receive this listener, and through it
 * they reach the activity and the dialog to dismiss.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Request;
import com.teltalor.api.ApiRequests;

import java.util.HashMap;
import java.util.Map;

class SetGirlGenderClickListener implements View.OnClickListener {
	final MinePersonalInfoActivity activity;
	final Dialog dialog;
	
	SetGirlGenderClickListener(MinePersonalInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Map<String, Object> params = new HashMap<>();
		params.put("gender", 0);
		Request request = ApiRequests.updateUser(params
		,new SetGirlGenderSuccessCallback(this)
		,new SetGirlGenderErrorCallback(this));
		activity.executeRequest(request);
	}
}

/*
 * When a Volley request fails, replaces the add-member screen's share text with a general
 * invitation that names no sport, group or group code.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupAddMemberShareErrorCallback implements Response.ErrorListener {
	final GroupAddMemberActivity activity;
	GroupAddMemberShareErrorCallback(final GroupAddMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(final VolleyError error) {
        activity.shareContent = String.format("我加入了悦跑，你也来下载悦跑加入吧：www.sportsapp.example");
	}
}

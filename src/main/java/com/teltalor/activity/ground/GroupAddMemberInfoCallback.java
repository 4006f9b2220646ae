/*
 * Fills the share fields of GroupAddMemberActivity from a loaded group list: only the first group
 * is read, and the share text built from it names its sport, its name and its code.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Group;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

class GroupAddMemberInfoCallback implements Response.Listener<ArrayList<Group>> {
	final GroupAddMemberActivity activity;
	GroupAddMemberInfoCallback(final GroupAddMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(final ArrayList<Group> data) {
		// The response must hold at least one group, since an empty list makes get(0) throw before
		// any field is set.
		final Group info = data.get(0);
		activity.shareTitleText = info.getCode();
		activity.shareTargetUrl = info.getName();
		activity.shareImageUrl = StringUtils.getSportName(info.getSportId());
		activity.shareContent = String.format("我加入了悦跑%s群【%s】，团队号：%s，你也来下载悦跑加入吧：www.sportsapp.example", activity.shareImageUrl, activity.shareTargetUrl, activity.shareTitleText);
	}
}

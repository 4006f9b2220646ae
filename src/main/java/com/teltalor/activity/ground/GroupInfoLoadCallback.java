/*
 * Fills the group settings screen from the loaded group, then requests the current user's
 * membership in that group. The first returned group supplies the IM id, notification switch,
 * name, avatar and slogan. VerifyStatusCallback answers the membership request and reads group to
 * pick the buttons, so group must be assigned before that request is sent.
 */
package com.teltalor.activity.ground;

import android.text.TextUtils;

import com.android.volley.Response;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Group;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class GroupInfoLoadCallback implements Response.Listener<ArrayList<Group>> {
	final GroupSettingActivity activity;

	GroupInfoLoadCallback(GroupSettingActivity activity) {
		this.activity = activity;
	}

	public void onResponse(ArrayList<Group> response) {
		// The response must hold at least one group, or get(0) throws.
		activity.group = response.get(0);
		activity.imGroupId = activity.group.getJid();
		// imGroupId is set first because the notification lookup here and message clearing in
		// ClearChatHistoryAction both use it.
		activity.messageTipsCheck.setChecked(activity.dao.isNotifyEnabled(activity.imGroupId));
		// pendingAvatar receives the group's name here, and that name becomes the title text.
		activity.pendingAvatar = activity.group.getName();
		activity.groupNameText.setText(activity.pendingAvatar);
		// Without a cover image the sport's default icon is shown
		if (TextUtils.isEmpty(activity.group.getCoverImage()))
			activity.groupAvatar.setImageResource(StringUtils.getGroupDefaultIcon(activity.group.getSportId()));
		else
			ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, activity.group.getCoverImage()), activity.groupAvatar);
		activity.groupDetailText.setText(activity.group.getSlogan());
		com.android.volley.Request request = ApiRequests.getGroupMember(activity.groupId,
				activity.dao.getUserId(), new VerifyStatusCallback(this),
				new GroupInfoErrorCallback(this));
		activity.executeRequest(request);
	}
}

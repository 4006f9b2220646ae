/*
 * On confirm, asks the server to remove the current user from the group. QuitGroupSuccessCallback
 * and QuitGroupErrorCallback handle the answer through this object's activity.
 */
package com.teltalor.activity.ground;

import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.ConfirmCallback2;

class QuitGroupAction implements ConfirmCallback2 {
	final GroupSettingActivity activity;

	QuitGroupAction(GroupSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.executeRequest(ApiRequests.removeGroupMember(
				activity.groupId, activity.dao.getUserId(),
				new QuitGroupSuccessCallback(this), new QuitGroupErrorCallback(
						this)));
	}
}

/*
 * On confirm, sends a request to delete the group through the activity.
 * DissolveGroupSuccessCallback and DissolveGroupErrorCallback handle the answer and reach the
 * activity through this object.
 */
package com.teltalor.activity.ground;

import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.ConfirmCallback2;

class DissolveGroupAction implements ConfirmCallback2 {
	final GroupSettingActivity activity;

	DissolveGroupAction(GroupSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.executeRequest(ApiRequests.deleteGroup(activity.groupId,
				new DissolveGroupSuccessCallback(this),
				new DissolveGroupErrorCallback(this)));
	}
}

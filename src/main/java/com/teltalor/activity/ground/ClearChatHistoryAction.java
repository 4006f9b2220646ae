/*
 * On confirm, deletes the locally stored messages of the group's chat by its IM group id and shows
 * a success toast. No server request is made.
 */
package com.teltalor.activity.ground;

import com.teltalor.view.dialog.ConfirmCallback2;

class ClearChatHistoryAction implements ConfirmCallback2 {
	final GroupSettingActivity activity;

	ClearChatHistoryAction(GroupSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.dao.clearMessages(activity.imGroupId);
		activity.showToast("清空成功");
	}
}

/*
 * Runs when the user confirms the clear-cache dialog. It has FileUtils clear the internal cache,
 * the files directory and the external cache, then shows a success toast without checking what
 * those calls did.
 */
package com.teltalor.activity.mine;

import com.teltalor.util.FileUtils;
import com.teltalor.view.dialog.ConfirmCallback2;

class ClearCacheConfirmListener implements ConfirmCallback2 {
	final MineSettingsActivity activity;
	
	ClearCacheConfirmListener(MineSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		FileUtils.clearCache(activity);
		FileUtils.clearFilesDir(activity);
		FileUtils.clearExternalCache(activity);
		activity.showToast("清除成功");
	}
}

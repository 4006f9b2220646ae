/*
 * Watches layout passes on the send-news screen to detect the soft keyboard from the visible
 * height. It reports the covered height through markReady and switches the emoji panel once per
 * open or close.
 */
package com.teltalor.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class SendNewsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final LinearLayout layout;
	final SendNewsActivity activity;

	SendNewsLayoutListener(SendNewsActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		layout.getWindowVisibleDisplayFrame(r);
		int screenHeight = layout.getRootView().getHeight();
		// Root height minus the visible frame minus the status bar gives the covered space, e.g.
		// 1920 - 1100 - 75 = 745.
		int heightDifference = screenHeight - (r.height())
				- activity.dao.getStatusBarHeight();
		// 高度差大于0说明软键盘弹出
		if (heightDifference > 0) {
			// markReady receives every positive difference, even when the state has not changed.
			activity.markReady(heightDifference);
			// syncEnabled records the open state, so openEmojicon and updateEmojiconVisibility
			// each run once per change and not on every layout pass.
			if (!activity.syncEnabled) {
				activity.syncEnabled = true;
				activity.openEmojicon();
			}
		} else if (activity.syncEnabled) {
			activity.syncEnabled = false;
			activity.updateEmojiconVisibility();
		}
	}
}

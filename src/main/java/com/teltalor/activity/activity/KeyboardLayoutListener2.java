/*
 * Watches layout changes of the comment screen to detect the soft keyboard and size the reply
 * panel's emoji area to match it.
 */
package com.teltalor.activity.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

	final ActivityCommentActivity activity;
	final RelativeLayout layout;

	KeyboardLayoutListener2(ActivityCommentActivity act, RelativeLayout l) {
		activity = act;
		layout = l;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		layout.getWindowVisibleDisplayFrame(r);
		int screenHeight = layout.getRootView().getHeight();
		// Keyboard height is root height minus visible frame minus status bar: 1920 - 1100 - 60 =
		// 760 px.
		int heightDifference = screenHeight - (r.height()) - activity.dao.getStatusBarHeight();

		if (heightDifference > 0) {
			activity.replyPanel.setEmojiHeight(heightDifference);

			// refreshPending records the open state, so showEmojiPanel and syncEmojiVisibility
			// each run once per keyboard open and close.
			if (!activity.refreshPending) {
				activity.refreshPending = true;
				activity.replyPanel.showEmojiPanel();
			}
		} else {
			if (activity.refreshPending) {
				activity.refreshPending = false;
				activity.replyPanel.syncEmojiVisibility();
			}
		}
	}
}

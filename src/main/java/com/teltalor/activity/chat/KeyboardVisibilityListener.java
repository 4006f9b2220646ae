package com.teltalor.activity.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Detects the soft keyboard from the gap between the root view height and the visible frame.
 * ChatActivity's otherwise unused recordCanceledFlag serves as its keyboard-shown flag.
 */
class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ChatActivity activity;
	final View view;
	
	KeyboardVisibilityListener(ChatActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();

        // 减去底部一个虚拟按键的高度
        int heightDifference = screenHeight - r.height() - activity.dao.getNavigationBarHeight();
        if (heightDifference > 0) {
        	activity.markReady(heightDifference);
			if (!activity.recordCanceledFlag)
        		activity.recordCanceledFlag = true;
        } else {
        	// Acts only on the shown-to-hidden change. The panel stays visible if emoji or more is
        	// checked.
        	if (activity.recordCanceledFlag) {
        		activity.recordCanceledFlag = false;
        		if (activity.emojiconCheckBox.isChecked()
        				|| activity.moreCheckBox.isChecked())
        			activity.moreLayout.setVisibility(View.VISIBLE);
        		else
        			activity.moreLayout.setVisibility(View.GONE);
        	}
        }
	}
}

/*
 * Global layout listener that measures the soft keyboard height on each layout pass. Through
 * syncEnabled it calls openEmojicon once when the keyboard appears and updateEmojiconVisibility
 * once when it goes.
 */
package com.teltalor.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Tracks the soft keyboard height and visibility.
 */
class ShowKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SendShowActivity activity;
    final LinearLayout layout;

    ShowKeyboardLayoutListener(SendShowActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);

        int screenHeight = layout.getRootView().getHeight();
        // The height is the root height minus the visible frame minus the status bar. For example,
        // 1920 - 1080 - 60 = 780 counts as up, while 1920 - 1860 - 60 = 0 counts as down.
        int keyboardHeight = screenHeight - r.height() - activity.dao.getStatusBarHeight();

        if(keyboardHeight > 0) {
            // markReady receives the height on every positive pass, not only the first.
            activity.markReady(keyboardHeight);

            if(!activity.syncEnabled) {
                activity.syncEnabled = true;
                activity.openEmojicon();
            }
        } else if(activity.syncEnabled) {
            activity.syncEnabled = false;
            activity.updateEmojiconVisibility();
        }
    }
}

package com.teltalor.activity.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Infers the soft keyboard from how far the visible window frame shrinks. hideEmojicon and
 * updateEmojiconVisibility fire only when isLoading, the keyboard flag, actually changes.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityDetailActivity activity;
    final View view;

    KeyboardLayoutListener(ActivityDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // While the screen is in landscape (orientation 2), keyboard tracking is skipped entirely.
        if (activity.getResources().getConfiguration().orientation == 2) {
            return;
        }
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();
        // Example: root 1920, visible frame 1100 and status bar 50 give 770. With no keyboard the
        // result is 0 or less.
        int keyboardHeight = screenHeight - r.height() - activity.dao.getStatusBarHeight(); // 需要减去状态栏高度

        if (keyboardHeight > 0) {
            activity.setEmojiconHeight(keyboardHeight);
            if (!activity.isLoading) {
                activity.isLoading = true;
                activity.hideEmojicon();
            }
        } else {
            if (activity.isLoading) {
                activity.isLoading = false;
                activity.updateEmojiconVisibility();
            }
        }
    }
}

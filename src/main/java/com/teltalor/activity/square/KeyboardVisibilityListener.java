/*
 * Tracks the soft keyboard on the article screen from layout passes, in portrait only. It passes
 * the keyboard height to the activity, shows or syncs the emoji panel when the open state flips,
 * and keeps the WebView unfocusable while the keyboard is up.
 */
package com.teltalor.activity.square;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ArticleActivity activity;
    private final View view;

    KeyboardVisibilityListener(ArticleActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // In landscape nothing changes, so keyboardOpen and the WebView's focusability keep their
        // last portrait values.
        if (activity.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            int heightDiff = view.getRootView().getHeight() - r.height()
                    - activity.preferenceDao.getStatusBarHeight();
            if (heightDiff > 0) {//打开状态
                // markReady gets the height on every open pass, while keyboardOpen limits
                // showEmojiconPanel to the first pass after opening.
                activity.markReady(heightDiff);
                if (!activity.keyboardOpen) {
                    activity.keyboardOpen = true;
                    activity.showEmojiconPanel();
                }
                activity.webView.setFocusable(false);
            } else { // 软键盘收起
                if (activity.keyboardOpen) {
                    activity.keyboardOpen = false;
                    activity.syncEmojiconVisibility();
                }
                activity.webView.setFocusable(true);
            }
        }
    }
}

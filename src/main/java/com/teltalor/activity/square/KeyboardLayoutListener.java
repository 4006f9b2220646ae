/*
 * Detects the soft keyboard on each global layout pass. When the visible frame is short of the
 * root height, it sizes the emoji panel to the gap and opens it once. When the gap closes, it
 * syncs emoji visibility once. commentOpen on the activity keeps the last state, so each change
 * acts only once.
 */
package com.teltalor.activity.square;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ShowCommentActivity activity;
    final RelativeLayout layout;

    KeyboardLayoutListener(ShowCommentActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);

        // Height hidden below the visible frame, not counting the navigation bar, is the soft keyboard
        int heightDiff = layout.getRootView().getHeight() - r.height() -
                activity.dao.getNavigationBarHeight();

        // Example: a root of 1920, a visible frame of 1100 and a bar of 120 give 700, so the emoji
        // panel is set to 700.
        if (heightDiff > 0) {
            activity.commentInput.setEmojiHeight(heightDiff);
            if (!activity.commentOpen) {
                activity.commentOpen = true;
                activity.commentInput.showEmojiPanel();
            }
        } else {
            if (activity.commentOpen) {
                activity.commentOpen = false;
                activity.commentInput.syncEmojiVisibility();
            }
        }
    }
}

/*
 * Infers from layout passes on the comment screen whether the soft keyboard is open. It sizes the
 * reply emoji panel to the keyboard height and toggles the panel when the state changes, using the
 * activity's loading flag as the remembered state.
 */
package com.teltalor.activity.square;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class CommentKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ArticleCommentActivity activity;
    private final RelativeLayout layout;

    CommentKeyboardListener(ArticleCommentActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);
        // The root height minus the visible frame minus the status bar is the keyboard's height.
        // For example, 1920 - 1140 - 60 = 720 means open, while a closed keyboard gives 1920 -
        // 1860 - 60 = 0.
        int heightDiff = layout.getRootView().getHeight() - r.height()
                - activity.dao.getStatusBarHeight();
        if (heightDiff > 0) {//打开状态
            activity.replyFragment.setEmojiHeight(heightDiff);
            // loading tracks keyboard state here, so showEmojiPanel and syncEmojiVisibility fire
            // once per change while setEmojiHeight runs every pass.
            if (!activity.loading) {
                activity.loading = true;
                activity.replyFragment.showEmojiPanel();
            }
        } else {
            if (activity.loading) {
                activity.loading = false;
                activity.replyFragment.syncEmojiVisibility();
            }
        }
    }
}

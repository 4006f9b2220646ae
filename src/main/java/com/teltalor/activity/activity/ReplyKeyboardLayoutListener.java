/*
 * Global-layout listener for the personal screen. It works out the keyboard height from the
 * window's visible frame and passes it to the reply fragment's emoji panel.
 */
package com.teltalor.activity.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

// 监控键盘弹出事件
class ReplyKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ActivityPersonalActivity activity;

    final RelativeLayout layout;

    ReplyKeyboardLayoutListener(ActivityPersonalActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        //判断窗口可见区域大小
        Rect rect = new Rect();
        // The visible frame leaves out the area covered by the soft keyboard, so its height
        // shrinks when the keyboard opens.
        layout.getWindowVisibleDisplayFrame(rect);
        //获取屏幕的高度
        int screenHeight = layout.getRootView().getHeight();
        // Keyboard height is the root height minus the visible frame minus the status bar. For
        // example, 1920 - 1000 - 60 = 860 px. With the keyboard closed, this comes out at 0 or
        // below.
        int statusBarHeight = activity.dao.getStatusBarHeight();
        //输入法的高度
        int keyboardHeight = screenHeight - rect.height() - statusBarHeight;
        // The height is updated on every layout pass. isLoading acts as the "keyboard shown" flag,
        // so the shown and hidden callbacks fire once per transition and not on every pass.
        if (keyboardHeight > 0) {
            // Set on every positive pass, so the emoji panel height follows any change in keyboard
            // size.
            activity.replyFragment.setEmojiHeight(keyboardHeight);
            if (!activity.isLoading) { // 避免重复绘制布局
                activity.isLoading = true;
                activity.replyFragment.showEmojiPanel();
            }
        } else {
            if (activity.isLoading) {
                activity.isLoading = false;
                // On close only the visibility sync runs, and the last emoji height is kept.
                activity.replyFragment.syncEmojiVisibility();
            }
        }
    }
}

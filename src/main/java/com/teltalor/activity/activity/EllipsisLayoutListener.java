/*
 * Shows the expand control for the info text only when its layout is cut off. It runs on every
 * global layout pass and checks whether the text's last line carries an ellipsis.
 */
package com.teltalor.activity.activity;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityDetailActivity activity;

    EllipsisLayoutListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = activity.infoText.getLayout();
        // getLayout is null before the TextView has been laid out, and in that case the control
        // stays hidden.
        if (layout != null) {
            int ellipsisLineCount = layout.getLineCount();
            // Only a layout of exactly three lines is checked. For example, three lines whose
            // third has 5 ellipsized characters shows wholeText, while two lines hide it.
            if (ellipsisLineCount == 3) {
                // 正好3行时，检查最后一行是否被省略
                int ellipsisCount = layout.getEllipsisCount(ellipsisLineCount - 1);
                if (ellipsisCount > 0) {
                    //显示扩展按钮
                    activity.wholeText.setVisibility(View.VISIBLE);
                    // Each pass that finds an ellipsis sets a new ExpandClickListener.
                    activity.wholeText.setOnClickListener(new ExpandClickListener(this));
                } else {
                    //隐藏扩展按钮
                    activity.wholeText.setVisibility(View.GONE);
                }
            } else {
                //隐藏扩展按钮
                activity.wholeText.setVisibility(View.GONE);
            }
        } else {
            //隐藏扩展按钮
            activity.wholeText.setVisibility(View.GONE);
        }
    }
}

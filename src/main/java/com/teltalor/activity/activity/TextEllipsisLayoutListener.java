/*
 * Global-layout listener that shows the whole-text link under the description only when the
 * description lays out in exactly three lines and the last one is ellipsized. It then wires the
 * link to WholeTextClickListener, which opens the full-text dialog.
 */
package com.teltalor.activity.activity;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class TextEllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ActivityPersonalActivity activity;

    TextEllipsisLayoutListener(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 获取简介行数
        Layout layout = activity.addText.getLayout();
        // getLayout is null until the view has been laid out, and the link stays hidden then.
        if (layout != null) {
            int lines = layout.getLineCount();
            // 若不是三行则隐藏查看全文
            if (lines != 3)
                activity.wholeText.setVisibility(View.GONE);
            else {
                // The last line has index lines - 1, so 2. If 12 characters are ellipsized there,
                // the link shows; with 0 ellipsized, or any line count other than three, it is
                // hidden.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount <= 0)
                    activity.wholeText.setVisibility(View.GONE);
                else {
                    activity.wholeText.setVisibility(View.VISIBLE);
                    activity.wholeText.setOnClickListener(new WholeTextClickListener(this));
                }
            }
        } else
            activity.wholeText.setVisibility(View.GONE);
    }
}

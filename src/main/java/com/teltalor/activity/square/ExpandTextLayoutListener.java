/*
 * Runs on each layout pass of the topic details screen and shows the full-text view only when the
 * content text is long or cut off. A click on it opens a CopyableTextDialog with the topic.
 */
package com.teltalor.activity.square;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class ExpandTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TopicsDetailsActivity activity;

    ExpandTextLayoutListener(TopicsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // getLayout is null until the text has been laid out, and in that case the view stays
        // hidden.
        Layout layout = activity.contentText.getLayout();
        if (layout != null) {
            int line = layout.getLineCount();
            if (line > 5) {
                activity.wholeTextView.setVisibility(View.VISIBLE);
                activity.wholeTextView.setOnClickListener(new ShowFullContentClickListener(this));
            } else if (line >= 5) {
                if (layout.getEllipsisCount(line - 1) > 0) {
                    activity.wholeTextView.setVisibility(View.VISIBLE);
                    activity.wholeTextView.setOnClickListener(new ShowFullContentFallbackClickListener(this));
                } else {
                    activity.wholeTextView.setVisibility(View.GONE);
                }
            } else {
                activity.wholeTextView.setVisibility(View.GONE);
            }
        } else {
            activity.wholeTextView.setVisibility(View.GONE);
        }
    }
}

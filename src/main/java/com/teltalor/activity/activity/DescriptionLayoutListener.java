/*
 * Runs after each layout pass of the description text and decides whether the expand label shows
 * and which click handler it gets. Both handlers open the same copyable-text dialog. The label's
 * listener is set again on every pass that shows it.
 */
package com.teltalor.activity.activity;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventDetailActivity activity;
    final TextView textView;
    final TextView expandView;

    DescriptionLayoutListener(EventDetailActivity activity, TextView textView, TextView expandView) {
        this.activity = activity;
        this.textView = textView;
        this.expandView = expandView;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = textView.getLayout();
        // getLayout is null until the text has been laid out, so the label stays hidden until a
        // layout exists.
        if (layout != null) {
            int line = layout.getLineCount();

            if (line > 5) {
                expandView.setVisibility(View.VISIBLE);
                expandView.setOnClickListener(new DescriptionLayoutExpandListener(this));
            } else if (line >= 5) {
                if (layout.getEllipsisCount(line - 1) > 0) {
                    expandView.setVisibility(View.VISIBLE);
                    expandView.setOnClickListener(new DescriptionEllipsisExpandListener(this));
                } else {
                    expandView.setVisibility(View.GONE);
                }
            } else {
                expandView.setVisibility(View.GONE);
            }
        } else {
            expandView.setVisibility(View.GONE);
        }
    }
}

/*
 * Layout listener that decides, after each layout pass of a topic row, whether the row's expand
 * button textView1 is shown. It reads the content text's Layout, which stays null until the view
 * has been laid out.
 */
package com.teltalor.adapter;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.teltalor.model.Feed;

class ExpandTextLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final TopicListAdapter owner;
    final Feed topic;
    private final TopicViewHolder holder;

    ExpandTextLayoutListener2(TopicListAdapter owner, TopicViewHolder holder, Feed topic) {
        this.owner = owner;
        this.holder = holder;
        this.topic = topic;
    }

    @Override
    public void onGlobalLayout() {
        // Shows the expand button only when the five-line preview is cut off.
        Layout layout = holder.contentText.getLayout();
        if (layout != null) {
            // For example, text laid out in five lines with two ellipsized characters on the last
            // line shows the button, while four lines, or five lines with nothing cut, hide it.
            // Each pass that shows the button attaches a fresh ExpandTextClickListener2.
            int lines = layout.getLineCount();
            if (lines == 5) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    holder.textView1.setVisibility(View.VISIBLE);
                    holder.textView1.setOnClickListener(new ExpandTextClickListener2(this));
                } else {
                    holder.textView1.setVisibility(View.GONE);
                }
            } else {
                holder.textView1.setVisibility(View.GONE);
            }
        } else {
            holder.textView1.setVisibility(View.GONE);
        }
    }
}

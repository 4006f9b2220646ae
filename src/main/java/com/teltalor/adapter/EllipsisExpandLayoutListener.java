/*
 * Global layout callback that decides whether a row's more link is visible. It reads the text
 * Layout of the content view. It shows the link only when there are exactly five lines and the
 * last one holds ellipsized characters. Every other case hides it.
 */
package com.teltalor.adapter;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.teltalor.model.Feed;

final class EllipsisExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventAdapter adapter;
    final FeedItemViewHolder holder;
    final Feed item;

    EllipsisExpandLayoutListener(EventAdapter adapter, FeedItemViewHolder holder, Feed item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onGlobalLayout() {
        // getLayout returns null before the text has been laid out; that case falls through to
        // hiding the link.
        Layout layout = holder.contentView.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            // The "more" link only shows when the fifth line is cut off
            if (lineCount == 5) {
                // lineCount - 1 is index 4, the fifth line; an ellipsis count above zero there
                // means text was cut.
                if (layout.getEllipsisCount(lineCount - 1) > 0) {
                    holder.moreView.setVisibility(View.VISIBLE);
                    // A new ExpandTextClickListener is attached on each qualifying layout pass and
                    // opens the full text dialog for this item.
                    holder.moreView.setOnClickListener(new ExpandTextClickListener(this));
                } else {
                    holder.moreView.setVisibility(View.GONE);
                }
            } else {
                holder.moreView.setVisibility(View.GONE);
            }
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
    }
}

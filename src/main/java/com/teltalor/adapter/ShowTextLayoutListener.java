/*
 * After each layout pass, shows the whole-text link only when contentText lays out exactly five
 * lines and the last one is ellipsized; in every other case it hides the link. The adapter
 * attaches a new one on each bind. The link's click listener reaches the adapter and the feed
 * through this object's fields.
 */
package com.teltalor.adapter;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.teltalor.model.Feed;

class ShowTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShowListAdapter outer;
    final GroundViewHolder holder;
    final Feed show;

    ShowTextLayoutListener(ShowListAdapter outer, GroundViewHolder holder, Feed show) {
        this.outer = outer;
        this.holder = holder;
        this.show = show;
    }

    @Override
    public void onGlobalLayout() {
        Layout lo = holder.contentText.getLayout();      // 获得该TextView的Layout
        // A null layout means contentText has not been laid out yet, so the link stays hidden.
        if (lo != null) {
            int lines = lo.getLineCount();    // 获取行数
            // Only exactly five lines can trigger the link. Four lines, or any other count, hides
            // it.
            if (lines == 5) {
                if (lo.getEllipsisCount(lines - 1) > 0) {     // 判断该个行中有多少个不显示，大于0说明有隐藏
                    holder.wholeText.setVisibility(View.VISIBLE);
                    holder.wholeText.setOnClickListener(new FullTextClickListener(this));
                } else {
                    holder.wholeText.setVisibility(View.GONE);
                }
            } else {
                holder.wholeText.setVisibility(View.GONE);
            }
        } else {
            holder.wholeText.setVisibility(View.GONE);
        }
    }
}

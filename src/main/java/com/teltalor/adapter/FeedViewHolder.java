package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the row views for ActivityListAdapter, together with a reference back to that adapter.
 */
class FeedViewHolder {
    final ActivityListAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    ImageView badgeView;
    TextView timeView;
    TextView titleView;
    TextView contentView;
    TextView drinkCountView;
    TextView commentCountView;
    LinearLayout applyLayout;
    LinearLayout commentLayout;
    LinearLayout focusLayout;
    LinearLayout activityLayout;
    TextView tagView;
    TextView dateView;
    TextView locationView;
    ImageView imageView;
    TextView moreView;

    FeedViewHolder(ActivityListAdapter adapter) {
        this.adapter = adapter;
    }
}

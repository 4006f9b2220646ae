/*
 * Holds the views of one row in ActivityListAdapter. The constructor sets only the adapter, and
 * each view field stays null until assigned.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FeedViewHolder {
    final ActivityListAdapter adapter;
    ImageView sportIconView;
    TextView recommendView;
    ImageView badgeView;
    TextView timeView;
    TextView titleView;
    TextView addressView;
    TextView groupNameView;
    TextView statusView;
    LinearLayout applyLayout;
    LinearLayout commentLayout;
    LinearLayout focusLayout;
    LinearLayout activityLayout;
    TextView applyNumView;
    TextView focusNumView;
    TextView commentNumView;
    ImageView imageView;
    TextView sportLabelView;

    FeedViewHolder(ActivityListAdapter adapter) {
        this.adapter = adapter;
    }
}

package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.util.CountdownTimer;
import com.teltalor.view.CircleImageView;

/**
 * Caches the view references of one DemandInfoAdapter row. The owning adapter is fixed at
 * construction and never reassigned.
 */
class ItemViewHolder {
    final DemandInfoAdapter owner;
    CircleImageView avatar;
    TextView titleText;
    TextView contentText;
    LinearLayout textLayout;
    TextView timeText;
    TextView statusText;
    TextView commentText;
    TextView wholeText;
    CountdownTimer imageHelper;
    TextView countText;
    TextView clapCountText;
    LinearLayout clapLayout;
    LinearLayout imageLayout;
    TextView vipIcon;
    TextView nameText;
    TextView activityLayout;

    ItemViewHolder(DemandInfoAdapter owner) {
        this.owner = owner;
    }
}

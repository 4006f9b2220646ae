/*
 * Holds references to one row's views plus a CountdownTimer, so they can be reused across binds;
 * only the DemandInfoAdapter that created it is set at construction, and every other field stays
 * null until assigned.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.util.CountdownTimer;
import com.teltalor.view.CircleImageView;

class ItemViewHolder {
    final DemandInfoAdapter owner;
    CircleImageView avatar;
    TextView numText;
    TextView sportText;
    LinearLayout userTouchLayout;
    TextView timeText;
    TextView groundText;
    TextView refuseText;
    TextView venueText;
    CountdownTimer countdownTimer;
    TextView stateText;
    TextView takeText;
    LinearLayout stadiumTypeLayout;
    LinearLayout countdownLayout;
    TextView countdownStatusText;
    TextView nameText;
    TextView countdownText;

    ItemViewHolder(DemandInfoAdapter owner) {
        this.owner = owner;
    }
}

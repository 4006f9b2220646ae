/*
 * Plain holder of one PendingOrderAdapter row's views. Every field except adapter starts null and
 * is filled and read by the adapter's binding code.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.util.CountdownTimer;

/**
 * Caches the view references of one PendingOrderAdapter row.
 */
class PendingVenueView {
    TextView orderNumText;
    TextView venueText;
    TextView sportText;
    TextView groundText;
    TextView timeText;
    TextView numText;
    TextView payText;
    TextView addressText;
    TextView distanceText;
    TextView countStatusText;
    TextView countText;
    /**
     * Kept on the holder so a recycled row can cancel the timer it started for an earlier order.
     */
    CountdownTimer countdownTimer;
    LinearLayout controlLayout;
    LinearLayout stadiumTypeLayout;
    LinearLayout countParentLayout;
    final PendingOrderAdapter adapter;

    PendingVenueView(PendingOrderAdapter adapter) {
        this.adapter = adapter;
    }
}

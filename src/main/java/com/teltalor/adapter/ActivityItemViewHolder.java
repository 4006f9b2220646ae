/*
 * Caches the icon, text and layout views of one activity row so ActivityAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ActivityItemViewHolder {
    final ActivityAdapter owner;

    ImageView sportIcon;
    TextView timeView;
    TextView nameView;
    TextView infoView;
    TextView statusView;

    LinearLayout itemLayout;

    ActivityItemViewHolder(ActivityAdapter activityAdapter1) {
        owner = activityAdapter1;
    }
}

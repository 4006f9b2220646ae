/*
 * Plain holder of one ActivityListAdapter2 row's views. The view fields start null, and the
 * adapter back-reference is fixed at construction.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ActivityListViewHolder {
	final ActivityListAdapter2 parent;

    ActivityListViewHolder(final ActivityListAdapter2 listener) {
        this.parent = listener;
	}

	TextView nameView;
    TextView timeView;
    TextView addressView;
    TextView distanceView;
    ImageView typeView;
    ImageView statusView;
    ImageView coverView;
    TextView freeView;
    RelativeLayout turnView;
}

/*
 * Holds the cover, badge, name and status views of one event list row, together with the
 * EventListAdapter that owns it.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShowViewHolder {
	final EventListAdapter parent;
	RelativeLayout container;
	ImageView coverView;
	ImageView badgeView;
	TextView nameView;
	TextView statusView;

	ShowViewHolder(EventListAdapter parent) {
		this.parent = parent;
	}
}

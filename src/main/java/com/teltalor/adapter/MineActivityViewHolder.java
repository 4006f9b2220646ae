/*
 * Holds one mine_activity row's widgets, found once when the row is inflated, so
 * MineActivityAdapter can rebind them on reuse.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MineActivityViewHolder {

	TextView address;
	TextView name;
	TextView time;
	ImageView sportIcon;

	TextView firstLine;
	LinearLayout turnLayout;

	final MineActivityAdapter adapter;

	MineActivityViewHolder(MineActivityAdapter adapter) {
		this.adapter = adapter;
	}

}

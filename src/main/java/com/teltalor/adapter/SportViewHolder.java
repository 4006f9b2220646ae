/*
 * Caches one grid cell's name, icon and turn-area views so SportAdapter looks them up once per
 * inflated cell.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SportViewHolder {
	final SportAdapter parent;

	SportViewHolder(final SportAdapter listener) {
		this.parent = listener;
	}
	
	TextView nameView;
	ImageView iconView;
	RelativeLayout turnView;
}

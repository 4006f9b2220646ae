/*
 * Holds one gridview_item cell's name, icon and clickable layout for SportGridAdapter, found once
 * per inflated cell.
 */
package com.teltalor.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SportGridViewHolder {
	TextView nameView;
	ImageView iconView;
	RelativeLayout turnLayout;
	final SportGridAdapter adapter;
	SportGridViewHolder(SportGridAdapter adapter){this.adapter=adapter;}
}

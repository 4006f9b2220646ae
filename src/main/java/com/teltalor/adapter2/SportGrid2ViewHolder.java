/*
 * Holds one gridview_item cell's name, icon and clickable layout for SportGridAdapter2, found once
 * per inflated cell.
 */
package com.teltalor.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SportGrid2ViewHolder {
	TextView nameView;
	ImageView iconView;
	RelativeLayout turnLayout;
	final SportGridAdapter2 adapter;

	SportGrid2ViewHolder(SportGridAdapter2 adapter){this.adapter=adapter;}
}

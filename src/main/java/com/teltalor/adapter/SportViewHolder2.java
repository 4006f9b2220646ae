/*
 * Caches one homepage sport row's child views so recycled rows skip lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SportViewHolder2 {
	TextView onlineCount;
	TextView bookableCount;
	TextView sportName;
	ImageView icon;
	LinearLayout turn;
}

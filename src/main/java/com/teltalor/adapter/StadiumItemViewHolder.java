/*
 * Caches the views of one StadiumAdapter row. They are looked up once when the row is inflated and
 * read back through the row's tag on reuse.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class StadiumItemViewHolder {

	TextView venueName;
	TextView address;
	TextView distance;
	LinearLayout touchArea;
	TextView bookableText;
	LinearLayout typeList;
	TextView type1;
	TextView type2;
	TextView type3;
	final StadiumAdapter adapter;

	StadiumItemViewHolder(StadiumAdapter stadiumAdapter) {
		this.adapter = stadiumAdapter;
	}

}
